/*
 * Holds the module's shared state: the listener hl, the map from function name to handler, the
 * annotation data, the service object, and type descriptors built once when the class loads.
 * Startup runs $moduleInit, which calls __init to create the annotation data and run init_0, then
 * $moduleStart, which calls __start to start hl. $moduleStop gracefully stops hl. Each method that
 * takes a strand has one resumable shape: it checks for cancellation, restores its locals from a
 * popped frame when resumeIndex is positive, and switches on a state number. On a yield it pushes
 * a frame with its locals, so the next run returns to the same call. Once not suspended, each
 * returns null or the ErrorValue it received.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The module's globals and type descriptors, and its entry points: main, then $moduleInit and
 * $moduleStart; $moduleStop runs from the shutdown hook.
 */
public class ___init {
    /**
     * The package identity that every type descriptor below is created with.
     */
    static final BPackage $pkg = new BPackage("caltelin", "azure.functions", "0.0.0");

    /**
     * The listener that __start and __stop each read once, in state 0, before calling it.
     */
    public static ObjectValue hl;
    /**
     * Maps a function name to its handler FPValue. __register writes it and dispatch reads it, so
     * it has to exist before the first registration.
     */
    public static MapValue dispatchMap;
    /**
     * Set by __init to a new, empty map before init_0 runs.
     */
    public static MapValue $annotation_data;
    public static ObjectValue AzureFunctionsServer;

    /**
     * Type descriptors are built once at class load and shared. dispatch builds HandlerParams
     * values from $type$HandlerParams, and createContext builds Context objects from
     * $type$Context.
     */
    public static final BType $type$BindingNameConfiguration = new BRecordType("BindingNameConfiguration", $pkg, 0, false);
    public static final BType $type$BlobConfiguration = new BRecordType("BlobConfiguration", $pkg, 0, false);
    public static final BType $type$BytesOutputBinding = new BRecordType("BytesOutputBinding", $pkg, 0, false);
    public static final BType $type$CosmosDBInputConfiguration = new BRecordType("CosmosDBInputConfiguration", $pkg, 0, false);
    public static final BType $type$CosmosDBOutputConfiguration = new BRecordType("CosmosDBOutputConfiguration", $pkg, 0, false);
    public static final BType $type$CosmosDBTriggerConfiguration = new BRecordType("CosmosDBTriggerConfiguration", $pkg, 0, false);
    public static final BType $type$HTTPBinding = new BRecordType("HTTPBinding", $pkg, 0, false);
    public static final BType $type$HTTPRequest = new BRecordType("HTTPRequest", $pkg, 0, false);
    public static final BType $type$HTTPTriggerConfiguration = new BRecordType("HTTPTriggerConfiguration", $pkg, 0, false);
    /**
     * Also the declared parameter type of each handler's function type, as in the example's
     * registration.
     */
    public static final BType $type$HandlerParams = new BRecordType("HandlerParams", $pkg, 0, false);
    public static final BType $type$QueueConfiguration = new BRecordType("QueueConfiguration", $pkg, 0, false);
    public static final BType $type$StringOutputBinding = new BRecordType("StringOutputBinding", $pkg, 0, false);
    public static final BType $type$TimerTriggerConfiguration = new BRecordType("TimerTriggerConfiguration", $pkg, 0, false);
    public static final BType $type$TwilioSmsConfiguration = new BRecordType("TwilioSmsConfiguration", $pkg, 0, false);
    public static final BType $type$TwilioSmsOutputBinding = new BRecordType("TwilioSmsOutputBinding", $pkg, 0, false);
    public static final BType $type$Context = new BObjectType("Context", $pkg, 0);
    public static final BType $type$AzureFunctionsServer$$service$0 = new BServiceType("AzureFunctionsServer$$service$0", $pkg, 524288);

    /**
     * Initialises and starts the module. An error from either step is printed and the process exits
     * with status 1; otherwise the listener keeps the process alive until the shutdown hook stops it.
     */
    public static void main(String[] args) {
        Strand strand = new Strand();
        Object result = $moduleInit(strand);
        // An error from $moduleInit skips $moduleStart and goes straight to the report below.
        if (!TypeChecker.checkIsType(result, BTypes.typeError)) {
            result = $moduleStart(strand);
        }
        if (TypeChecker.checkIsType(result, BTypes.typeError)) {
            System.err.println("error: " + ((ErrorValue) result).getMessage());
            System.exit(1);
        }
        // Reached only when both steps returned no error, since an error ends the process first.
        // The hook that runs $moduleStop is therefore registered only for a started listener.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
    }

    public static Object $moduleInit(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        boolean isError = false;
        int state = 0;
        // A positive resumeIndex means this strand was suspended inside this method, and the
        // method's frame is on top.
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            result = frame._ret;
            isError = frame._0;
            state = frame.state;
        }
        // States 0 and 1 share one entry, so a resumed run saved with state 1 calls __init again
        // and lets it restore its own frame.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = ballerinax_azure_functions_0_0_0__init(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);
                // Turns any non-error result into null, so callers only need to test for null.
                return isError ? result : null;
            default:
                break;
        }

        // Reached when __init yielded: the saved state 1 makes the next run resume at that call.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        // Pushing at resumeIndex and then incrementing keeps the stack order that the pop at entry
        // undoes.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        boolean isError = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            result = frame._ret;
            isError = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = ballerinax_azure_functions_0_0_0__start(strand);
                // On a yield the frame records state 1, and the next run enters __start again,
                // which then restores its own frame.
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);
                return isError ? result : null;
            default:
                break;
        }

        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Stops the listener, on a strand of its own.
     */
    public static void $moduleStop() {
        ballerinax_azure_functions_0_0_0__stop(new Strand());
    }

    /**
     * Makes the empty annotation data, then runs init_0. Returns null, or the ErrorValue of init_0.
     */
    public static Object ballerinax_azure_functions_0_0_0__init(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        MapValue annotationData = null;
        Object initResult = null;
        boolean initIsNil = false;
        boolean initIsError = false;
        ErrorValue initError = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerinax_azure_functions_0_0_0__init_Frame frame = (ballerinax_azure_functions_0_0_0__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotationData = frame._1;
            initResult = frame._4;
            initIsNil = frame._9;
            initIsError = frame._13;
            initError = frame._15;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Created only in state 0, so a resume at state 1 keeps the map made on the first
                // run instead of replacing it. It is published to $annotation_data before init_0
                // runs.
                annotationData = new MapValueImpl(new BMapType(BTypes.typeAny));
                $annotation_data = annotationData;
            case 1:
                state = 1;
                // The only call here that can yield; a yield saves state 1 with the annotation map
                // in the frame.
                initResult = azure$$$functions$1.ballerinax_azure_functions_0_0_0__init_0(strand);
                if (strand.isYielded()) {
                    break;
                }
                // There are three outcomes. Nil returns null, an error returns that error, and any
                // other value leaves result at null, so it also returns null.
                initIsNil = TypeChecker.isEqual(initResult, null);
                if (initIsNil) {
                    return null;
                }
                initIsError = TypeChecker.checkIsType(initResult, BTypes.typeError);
                if (initIsError) {
                    initError = (ErrorValue) initResult;
                    result = initError;
                }
                return result;
            default:
                break;
        }

        ballerinax_azure_functions_0_0_0__init_Frame frame = new ballerinax_azure_functions_0_0_0__init_Frame();
        frame._0 = result;
        frame._1 = annotationData;
        frame._4 = initResult;
        frame._9 = initIsNil;
        frame._13 = initIsError;
        frame._15 = initError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Starts the listener hl. Returns null, or the ErrorValue of its __start.
     */
    public static Object ballerinax_azure_functions_0_0_0__start(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object listener = null;
        Object startResult = null;
        boolean startIsNil = false;
        boolean startIsError = false;
        ErrorValue startError = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerinax_azure_functions_0_0_0__start_Frame frame = (ballerinax_azure_functions_0_0_0__start_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            listener = frame._1;
            startResult = frame._2;
            startIsNil = frame._7;
            startIsError = frame._11;
            startError = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // hl is read once and kept in the frame, so a resumed run calls __start on the
                // same listener even if hl has changed in the meantime.
                listener = hl;
            case 1:
                state = 1;
                startResult = ((ObjectValue) listener).call(strand, "__start", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                // As in __init, nil or any other non-error value gives null, and an error is
                // returned.
                startIsNil = TypeChecker.isEqual(startResult, null);
                if (startIsNil) {
                    return null;
                }
                startIsError = TypeChecker.checkIsType(startResult, BTypes.typeError);
                if (startIsError) {
                    startError = (ErrorValue) startResult;
                    result = startError;
                }
                return result;
            default:
                break;
        }

        ballerinax_azure_functions_0_0_0__start_Frame frame = new ballerinax_azure_functions_0_0_0__start_Frame();
        frame._0 = result;
        frame._1 = listener;
        frame._2 = startResult;
        frame._7 = startIsNil;
        frame._11 = startIsError;
        frame._13 = startError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Stops the listener hl gracefully. Returns null, or the ErrorValue of its __gracefulStop.
     */
    public static Object ballerinax_azure_functions_0_0_0__stop(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object listener = null;
        Object stopResult = null;
        boolean stopIsNil = false;
        boolean stopIsError = false;
        ErrorValue stopError = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerinax_azure_functions_0_0_0__stop_Frame frame = (ballerinax_azure_functions_0_0_0__stop_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            listener = frame._1;
            stopResult = frame._2;
            stopIsNil = frame._7;
            stopIsError = frame._11;
            stopError = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Read once, as in __start, so the frame carries the listener across a resume.
                listener = hl;
            case 1:
                state = 1;
                stopResult = ((ObjectValue) listener).call(strand, "__gracefulStop", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                // Same outcomes as __start: nil or another non-error value gives null, and an
                // error is returned.
                stopIsNil = TypeChecker.isEqual(stopResult, null);
                if (stopIsNil) {
                    return null;
                }
                stopIsError = TypeChecker.checkIsType(stopResult, BTypes.typeError);
                if (stopIsError) {
                    stopError = (ErrorValue) stopResult;
                    result = stopError;
                }
                return result;
            default:
                break;
        }

        ballerinax_azure_functions_0_0_0__stop_Frame frame = new ballerinax_azure_functions_0_0_0__stop_Frame();
        frame._0 = result;
        frame._1 = listener;
        frame._2 = stopResult;
        frame._7 = stopIsNil;
        frame._11 = stopIsError;
        frame._13 = stopError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
