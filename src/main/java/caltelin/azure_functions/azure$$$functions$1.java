/*
 * Runs module start-up in two suspendable steps. The first reads FUNCTIONS_CUSTOMHANDLER_PORT,
 * parses it to an int, initializes an HTTP listener on that port, stores the listener in
 * ___init.hl, then calls the second step. The second builds the dispatch map, records two
 * annotation function values, creates the service object, runs its $__init$, and hands the stored
 * result to __attach on the listener read back from ___init.hl, which is why that store comes
 * before the call. Each step returns null on success or the error that stopped it. On a yield,
 * each saves its locals in a frame pushed on the strand for resumption.
 */
package caltelin.azure_functions;

import ballerina.http.$value$Listener;
import ballerina.lang_int.int_;
import ballerina.system.system;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class azure$$$functions$1 {

    /**
     * Sets up the listener, then runs ballerinax_azure_functions_0_0_0__init_1 and passes on its
     * outcome. It returns the int parse error, the error from init_1, or null. state names the
     * next call that can yield, so a resumed run goes straight back to that call.
     */
    public static Object ballerinax_azure_functions_0_0_0__init_0(Strand outerStrand) {

        // A cancelled strand stops here, before any frame is restored or any work is done, by
        // throwing rather than by returning an error value.
        if (outerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue listener = null;
        long port = 0L;
        Object portResult = null;
        String portEnvName = null;
        String portEnvValue = null;
        boolean portIsInt = false;
        long parsedPort = 0L;
        boolean portIsError = false;
        ErrorValue unusedError1 = null;
        Object listenerInitResult = null;
        Object unusedValue1 = null;
        Object serviceInitResult = null;
        Object unusedValue2 = null;
        boolean serviceInitIsNil = false;
        Object unusedValue3 = null;
        boolean serviceInitIsError = false;
        ErrorValue unusedError2 = null;

        Object result = null;

        // 0 means a fresh run, which starts by creating the listener in case 0. Any other value
        // comes from a restored frame.
        int state = 0;

        // Resume from the frame saved when the strand last yielded.
        if (outerStrand.resumeIndex > 0) {
            // The frames array works as a stack shared by the call chain. A nested call that
            // yielded pushed its frame first, and this method pushed its own after it. This pop
            // therefore takes this method's frame, and the nested call pops its own frame when it
            // is re-run.
            ballerinax_azure_functions_0_0_0__init_0Frame frame = (ballerinax_azure_functions_0_0_0__init_0Frame) outerStrand.frames[--outerStrand.resumeIndex];
            result = frame._0;
            listener = frame._1;
            port = frame._4;
            portResult = frame._5;
            portEnvName = frame._6;
            portEnvValue = frame._7;
            portIsInt = frame._9;
            parsedPort = frame._11;
            portIsError = frame._15;
            unusedError1 = frame._17;
            listenerInitResult = frame._22;
            unusedValue1 = frame._24;
            serviceInitResult = frame._25;
            unusedValue2 = frame._28;
            serviceInitIsNil = frame._29;
            unusedValue3 = frame._30;
            serviceInitIsError = frame._33;
            unusedError2 = frame._35;
            state = frame.state;
        }

        // The nested labelled blocks direct every exit. break suspend saves a frame. break finish
        // and break done return result as it stands. Breaks to setNilResult or serviceInitNil
        // reach result = null before returning.
        suspend: {
            finish: {
                done: {
                    setNilResult: {
                        serviceInitNil: {
                            serviceInitOther: {
                                checkServiceInitError: {
                                    checkServiceInitNil: {
                                        initService: {
                                            // A fresh run falls through cases 0 to 3 in order. A
                                            // resumed run enters at the case of the call that
                                            // yielded: state 1 repeats getEnv and state 2 repeats
                                            // fromString.
                                            switch (state) {
                                                case 0:
                                                    listener = new $value$Listener(ballerina.http.___init.$type$Listener);
                                                    portEnvName = "FUNCTIONS_CUSTOMHANDLER_PORT";
                                                case 1:
                                                    // Setting state before each call that can yield
                                                    // makes the saved frame point back at that call. The
                                                    // call then resumes from its own frame when it is
                                                    // re-run.
                                                    state = 1;
                                                    portEnvValue = system.getEnv(outerStrand, portEnvName, true);
                                                    if (outerStrand.isYielded()) {
                                                        break suspend;
                                                    }
                                                case 2:
                                                    state = 2;
                                                    // For example, an environment value of "7071" gives
                                                    // the int 7071, while text that is not an integer
                                                    // gives an error value.
                                                    portResult = int_.fromString(outerStrand, portEnvValue, true);
                                                    if (outerStrand.isYielded()) {
                                                        break suspend;
                                                    }
                                                    portIsInt = TypeChecker.checkIsType(portResult, BTypes.typeInt);
                                                case 3:
                                                    // In the int case, port takes the parsed value, and
                                                    // break leaves the switch for the listener step at
                                                    // state 9.
                                                    if (portIsInt) {
                                                        parsedPort = TypeChecker.anyToInt(portResult);
                                                        port = parsedPort;
                                                        break;
                                                    }
                                                    portIsError = TypeChecker.checkIsType(portResult, BTypes.typeError);
                                                case 5:
                                                    // A parse error is returned as it is, before the
                                                    // listener's $__init$ runs, so ___init.hl is not
                                                    // assigned on this path.
                                                    if (portIsError) {
                                                        result = portResult;
                                                        break finish;
                                                    }
                                                    break;
                                                // Cases 4 to 19 only route a resumed run. States 4,
                                                // 7, 8 and 9 re-enter at the listener $__init$ call,
                                                // 10 re-enters at the init_1 call, and the rest jump
                                                // to the matching labelled exit.
                                                case 4:
                                                    break;
                                                case 6:
                                                    break finish;
                                                case 7:
                                                    break;
                                                case 8:
                                                    break;
                                                case 9:
                                                    break;
                                                case 10:
                                                    break initService;
                                                case 11:
                                                    break checkServiceInitNil;
                                                case 12:
                                                    break serviceInitNil;
                                                case 13:
                                                    break checkServiceInitError;
                                                case 14:
                                                    break finish;
                                                case 15:
                                                    break serviceInitOther;
                                                case 16:
                                                    break serviceInitOther;
                                                case 17:
                                                    break done;
                                                case 18:
                                                    break finish;
                                                case 19:
                                                    break finish;
                                                default:
                                                    // Any state outside 0 to 19 saves the frame
                                                    // unchanged and returns without doing any work.
                                                    break suspend;
                                            }
                                            state = 9;
                                            // With the environment value 7071, listenerArgs[0]
                                            // carries 7071L. The true, null and false slots are
                                            // passed as they stand to the listener's $__init$.
                                            Object[] listenerArgs = new Object[4];
                                            listenerArgs[0] = port;
                                            listenerArgs[1] = true;
                                            listenerArgs[2] = null;
                                            listenerArgs[3] = false;
                                            listenerInitResult = listener.call(outerStrand, "$__init$", listenerArgs);
                                            if (outerStrand.isYielded()) {
                                                break suspend;
                                            }
                                            // The listener is stored only after $__init$ returns
                                            // without yielding.
                                            // ballerinax_azure_functions_0_0_0__init_1 calls
                                            // __attach on this field, so the store must happen
                                            // before that call, or the attach would go to whatever
                                            // the field held before.
                                            ___init.hl = listener;
                                        }
                                        // A resumed run with state 10 skips the listener steps,
                                        // which finished before the yield, and re-enters init_1,
                                        // which resumes from its own frame.
                                        state = 10;
                                        serviceInitResult = ballerinax_azure_functions_0_0_0__init_1(outerStrand);
                                        if (outerStrand.isYielded()) {
                                            break suspend;
                                        }
                                        // Nil from init_1 means success and leads to a null
                                        // result. An error value is returned as it is. Any other
                                        // value also ends in null through setNilResult.
                                        serviceInitIsNil = TypeChecker.isEqual(serviceInitResult, null);
                                    }
                                    if (serviceInitIsNil) {
                                        break serviceInitNil;
                                    }
                                    serviceInitIsError = TypeChecker.checkIsType(serviceInitResult, BTypes.typeError);
                                }
                                if (serviceInitIsError) {
                                    result = serviceInitResult;
                                    break finish;
                                }
                            }
                            break setNilResult;
                        }
                    }
                    result = null;
                }
            }
            return result;
        }

        // Save the locals so the strand can resume here.
        ballerinax_azure_functions_0_0_0__init_0Frame frame = new ballerinax_azure_functions_0_0_0__init_0Frame();
        frame._0 = result;
        frame._1 = listener;
        frame._4 = port;
        frame._5 = portResult;
        frame._6 = portEnvName;
        frame._7 = portEnvValue;
        frame._9 = portIsInt;
        frame._11 = parsedPort;
        frame._15 = portIsError;
        frame._17 = unusedError1;
        frame._22 = listenerInitResult;
        frame._24 = unusedValue1;
        frame._25 = serviceInitResult;
        frame._28 = unusedValue2;
        frame._29 = serviceInitIsNil;
        frame._30 = unusedValue3;
        frame._33 = serviceInitIsError;
        frame._35 = unusedError2;
        frame.state = state;

        // The post-increment leaves resumeIndex just past this frame, so the pre-decrement on the
        // next call takes this frame back first.
        outerStrand.frames[outerStrand.resumeIndex++] = frame;
        // Callers in this class check outerStrand.isYielded() before using a returned value, so
        // the result returned on a yield is not read as the outcome.
        return result;
    }

    /**
     * Builds the dispatch map and the annotated service object, runs the service's $__init$, and
     * attaches the stored value to the listener in ___init.hl. It returns the attach error, or
     * null when __attach gives nil or any value that is not an error.
     */
    public static Object ballerinax_azure_functions_0_0_0__init_1(Strand outerStrand) {

        // As in the first step, cancellation throws before any restore or setup.
        if (outerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue dispatchMap = null;
        Object serviceAnnotation = null;
        FPValue serviceAnnotationFunction = null;
        String serviceAnnotationKey = null;
        Object dispatchAnnotation = null;
        FPValue dispatchAnnotationFunction = null;
        String dispatchAnnotationKey = null;
        ObjectValue service = null;
        ObjectValue serviceInitResult = null;
        ObjectValue serviceValue = null;
        boolean serviceInitIsError = false;
        Object unusedValue1 = null;
        Object attachResult = null;
        Object unusedValue2 = null;
        boolean attachIsNil = false;
        Object unusedValue3 = null;
        boolean attachIsError = false;
        ErrorValue unusedError = null;

        Object result = null;

        int state = 0;

        // Resume from the frame saved when the strand last yielded.
        if (outerStrand.resumeIndex > 0) {
            ballerinax_azure_functions_0_0_0__init_1Frame frame = (ballerinax_azure_functions_0_0_0__init_1Frame) outerStrand.frames[--outerStrand.resumeIndex];
            result = frame._0;
            dispatchMap = frame._1;
            serviceAnnotation = frame._4;
            serviceAnnotationFunction = frame._5;
            serviceAnnotationKey = frame._7;
            dispatchAnnotation = frame._8;
            dispatchAnnotationFunction = frame._9;
            dispatchAnnotationKey = frame._11;
            service = frame._12;
            serviceInitResult = frame._14;
            serviceValue = frame._17;
            serviceInitIsError = frame._18;
            unusedValue1 = frame._23;
            attachResult = frame._24;
            unusedValue2 = frame._29;
            attachIsNil = frame._30;
            unusedValue3 = frame._31;
            attachIsError = frame._34;
            unusedError = frame._36;
            state = frame.state;
        }

        suspend: {
            attachNil: {
                attachOther: {
                    checkAttachError: {
                        checkAttachNil: {
                            // Case 0 holds all the setup that cannot yield. A resumed run enters
                            // at a later case and does not repeat it, and the service object it
                            // built comes back from the frame instead.
                            switch (state) {
                                case 0: {
                                    BType[] handlerParamTypes = new BType[1];
                                    handlerParamTypes[0] = ___init.$type$HandlerParams;
                                    BType[] handlerReturnTypes = new BType[2];
                                    handlerReturnTypes[0] = BTypes.typeError;
                                    handlerReturnTypes[1] = BTypes.typeNull;
                                    // The map's values must be functions from HandlerParams to
                                    // error or nil. The new map replaces whatever
                                    // ___init.dispatchMap held before.
                                    dispatchMap = new MapValueImpl(new BMapType(new BFunctionType(handlerParamTypes, null,
                                            new BUnionType(handlerReturnTypes, 5))));
                                    ___init.dispatchMap = dispatchMap;

                                    // Each annotation is a zero-argument function value that
                                    // returns map<any>. It is processed against $annotation_data
                                    // and then stored there under its key: the service name for
                                    // the service, and the service name followed by .dispatch for
                                    // the resource.
                                    serviceAnnotationFunction = new FPValue(azure$$$functions$1::$annot_func$0$lambda0$,
                                            new BFunctionType(new BType[0], null, new BMapType(BTypes.typeAny)), false);
                                    AnnotationUtils.processFPValueAnnotations(serviceAnnotationFunction, ___init.$annotation_data,
                                            "$annot_func$0");
                                    serviceAnnotation = serviceAnnotationFunction;
                                    serviceAnnotationKey = "AzureFunctionsServer$$service$0";
                                    MapUtils.handleMapStore(___init.$annotation_data, serviceAnnotationKey, serviceAnnotation);

                                    dispatchAnnotationFunction = new FPValue(azure$$$functions$1::$annot_func$1$lambda1$,
                                            new BFunctionType(new BType[0], null, new BMapType(BTypes.typeAny)), false);
                                    AnnotationUtils.processFPValueAnnotations(dispatchAnnotationFunction, ___init.$annotation_data,
                                            "$annot_func$1");
                                    dispatchAnnotation = dispatchAnnotationFunction;
                                    dispatchAnnotationKey = "AzureFunctionsServer$$service$0.dispatch";
                                    MapUtils.handleMapStore(___init.$annotation_data, dispatchAnnotationKey, dispatchAnnotation);

                                    // declaredServiceType and serviceObjectType are the same
                                    // ___init type field cast two ways.
                                    // setAttachedFuncsAndProcessAnnots receives $annotation_data
                                    // only after both annotation entries have been stored in it,
                                    // so the order of these steps matters.
                                    BServiceType serviceType = new BServiceType("AzureFunctionsServer$$service$0",
                                            new BPackage("caltelin", "azure.functions", "0.0.0"), 524288);
                                    BServiceType declaredServiceType = (BServiceType) ___init.$type$AzureFunctionsServer$$service$0;
                                    AttachedFunction[] attachedFunctions = new AttachedFunction[1];
                                    BObjectType serviceObjectType = (BObjectType) ___init.$type$AzureFunctionsServer$$service$0;
                                    BType[] dispatchParamTypes = new BType[3];
                                    dispatchParamTypes[0] = ballerina.http.___init.$type$Caller;
                                    dispatchParamTypes[1] = ballerina.http.___init.$type$Request;
                                    dispatchParamTypes[2] = BTypes.typeString;
                                    BType[] dispatchReturnTypes = new BType[2];
                                    dispatchReturnTypes[0] = BTypes.typeError;
                                    dispatchReturnTypes[1] = BTypes.typeNull;
                                    // dispatch takes an http Caller, a Request and a string, and
                                    // returns error or nil, the same return union that the
                                    // dispatch map values use.
                                    attachedFunctions[0] = new AttachedFunction("dispatch", serviceObjectType,
                                            new BFunctionType(dispatchParamTypes, null, new BUnionType(dispatchReturnTypes, 5)), 262152);
                                    serviceType.setAttachedFuncsAndProcessAnnots(___init.$annotation_data, outerStrand, declaredServiceType,
                                            attachedFunctions);
                                    service = new $value$AzureFunctionsServer__service_0((BObjectType) serviceType);
                                }
                                case 1:
                                    state = 1;
                                    // State 1 is set first, so a yield inside $__init$ resumes by
                                    // repeating this call on the service object restored from
                                    // frame slot _12.
                                    serviceInitResult = (ObjectValue) service.call(outerStrand, "$__init$", new Object[0]);
                                    if (outerStrand.isYielded()) {
                                        break suspend;
                                    }
                                    serviceInitIsError = TypeChecker.checkIsType(serviceInitResult, BTypes.typeError);
                                case 2:
                                    // Both branches store a value in ___init.AzureFunctionsServer
                                    // before the attach step reads it: the init result when it is
                                    // an error, and the service object itself otherwise.
                                    if (serviceInitIsError) {
                                        serviceValue = serviceInitResult;
                                        ___init.AzureFunctionsServer = serviceValue;
                                        break;
                                    }
                                    serviceValue = service;
                                case 4:
                                    ___init.AzureFunctionsServer = serviceValue;
                                    break;
                                case 3:
                                    ___init.AzureFunctionsServer = serviceValue;
                                    break;
                                // State 5 resumes at __attach and reuses the
                                // ___init.AzureFunctionsServer value already stored.
                                case 5:
                                    break;
                                case 6:
                                    break checkAttachNil;
                                case 7:
                                    break attachNil;
                                case 8:
                                    break checkAttachError;
                                // States 9 and 12 to 14 return the restored result without making
                                // any further calls.
                                case 9:
                                    return result;
                                case 10:
                                    break attachOther;
                                case 11:
                                    break attachOther;
                                case 12:
                                    return result;
                                case 13:
                                    return result;
                                case 14:
                                    return result;
                                default:
                                    break suspend;
                            }
                            state = 5;
                            // For example, after a successful service init, attachArgs[0] is the
                            // service object, and __attach receives it followed by true, null and
                            // false.
                            Object[] attachArgs = new Object[4];
                            attachArgs[0] = ___init.AzureFunctionsServer;
                            attachArgs[1] = true;
                            attachArgs[2] = null;
                            attachArgs[3] = false;
                            // ___init.hl must already hold the listener that
                            // ballerinax_azure_functions_0_0_0__init_0 stored before calling this
                            // method.
                            attachResult = ___init.hl.call(outerStrand, "__attach", attachArgs);
                            if (outerStrand.isYielded()) {
                                break suspend;
                            }
                            // Nil from __attach ends in result = null, an error is returned as it
                            // is, and any other value returns null as well.
                            attachIsNil = TypeChecker.isEqual(attachResult, null);
                        }
                        if (attachIsNil) {
                            break attachNil;
                        }
                        attachIsError = TypeChecker.checkIsType(attachResult, BTypes.typeError);
                    }
                    if (attachIsError) {
                        result = attachResult;
                        return result;
                    }
                }
                return null;
            }
            result = null;
            return result;
        }

        // Save the locals so the strand can resume here.
        ballerinax_azure_functions_0_0_0__init_1Frame frame = new ballerinax_azure_functions_0_0_0__init_1Frame();
        frame._0 = result;
        frame._1 = dispatchMap;
        frame._4 = serviceAnnotation;
        frame._5 = serviceAnnotationFunction;
        frame._7 = serviceAnnotationKey;
        frame._8 = dispatchAnnotation;
        frame._9 = dispatchAnnotationFunction;
        frame._11 = dispatchAnnotationKey;
        frame._12 = service;
        frame._14 = serviceInitResult;
        frame._17 = serviceValue;
        frame._18 = serviceInitIsError;
        frame._23 = unusedValue1;
        frame._24 = attachResult;
        frame._29 = unusedValue2;
        frame._30 = attachIsNil;
        frame._31 = unusedValue3;
        frame._34 = attachIsError;
        frame._36 = unusedError;
        frame.state = state;

        // The stack order is the same as in the first step: this frame sits below the caller's
        // frame, which the caller pushes after this method returns.
        outerStrand.frames[outerStrand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Adapts FPValue's Object[] calling form. args[0] must be the calling Strand, which is cast
     * and forwarded to code.$annot_func$0, and any other slots are ignored.
     */
    public static Object $annot_func$0$lambda0$(Object[] args) {
        return code.$annot_func$0((Strand) args[0]);
    }

    /**
     * The same adapter for code.$annot_func$1, used by the dispatch annotation function value.
     */
    public static Object $annot_func$1$lambda1$(Object[] args) {
        return code.$annot_func$1((Strand) args[0]);
    }
}
