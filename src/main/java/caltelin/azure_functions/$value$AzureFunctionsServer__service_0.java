/*
 * Receives each function invocation from the listener and runs the handler registered under its
 * name. dispatch looks the name up in ___init.dispatchMap, which __register fills, and builds a
 * new HandlerParams carrying the request and a new Response. It then calls the handler and, unless
 * the handler set pure, makes the HandlerParams result map the response's JSON payload before
 * calling respond on the caller. Both methods can be suspended: when the strand yields inside a
 * call, the method pushes a frame holding its locals and a state number onto strand.frames and
 * returns. When run again, the method pops that frame and jumps back to the call that yielded.
 * call routes by method name, and get and set accept no field.
 */
package caltelin.azure_functions;

import ballerina.http.$value$Response;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The service attached to the listener. Its dispatch resource runs the handler registered under the
 * invoked function's name.
 */
public class $value$AzureFunctionsServer__service_0 extends AbstractObjectValue implements ObjectValue {

    /**
     * Has nothing to initialise: both states end in a return, so it completes in one run and
     * returns null.
     */
    public Object $__init$(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            AzureFunctionsServer__service_0_$__init$Frame frame = (AzureFunctionsServer__service_0_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
                return result;
            default:
                break;
        }

        AzureFunctionsServer__service_0_$__init$Frame frame = new AzureFunctionsServer__service_0_$__init$Frame();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Hands the handler a new HandlerParams holding the request and a new Response. Unless the
     * handler set pure, its result becomes the JSON payload of the Response, which is then sent. An
     * unknown name, or an error from the handler or from respond, is returned.
     */
    public Object dispatch(Strand strand, ObjectValue caller, boolean callerGiven, ObjectValue request, boolean requestGiven,
            String functionName, boolean functionNameGiven) {
        // A cancelled strand stops here before any lookup or handler call takes place.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean found = false;
        FPValue handler = null;
        MapValue hparams = null;
        Object handlerResult = null;
        boolean pure = false;
        ObjectValue response = null;
        Object respondResult = null;
        Object result = null;
        int state = 0;
        // On resume this frame is on top of strand.frames. A method pushes its frame only after
        // the callee that yielded has pushed its own, so the pop here comes first and the callee
        // finds its frame next.
        if (strand.resumeIndex > 0) {
            AzureFunctionsServer__service_0_dispatchFrame frame = (AzureFunctionsServer__service_0_dispatchFrame) strand.frames[--strand.resumeIndex];
            result = frame.value;
            caller = frame.caller;
            callerGiven = frame.callerGiven;
            request = (ObjectValue) frame.request;
            requestGiven = frame.requestGiven;
            functionName = frame.name;
            functionNameGiven = frame.functionNameGiven;
            found = frame.found;
            handler = frame.callback;
            hparams = frame.params;
            handlerResult = frame.result;
            pure = frame.pure;
            response = frame.output;
            respondResult = frame.respondResult;
            state = frame.state;
        }
        suspend: {
            // The cases fall through on purpose. A fresh call runs steps 0 to 3 in order, while a
            // resumed call starts at the step that yielded and repeats that call.
            switch (state) {
                case 0:
                    // functionName is the path segment bound by the resource path
                    // "/{functionName}". A request to /size runs the handler registered as "size",
                    // and /missing returns an error that names missing.
                    found = ___init.dispatchMap.containsKey(functionName);
                    if (!found) {
                        result = BallerinaErrors.createError("no handler is registered for function '" + functionName + "'");
                        return result;
                    }
                    handler = (FPValue) ___init.dispatchMap.get(functionName);
                    // Each invocation gets its own HandlerParams, so handlers share nothing
                    // through it.
                    hparams = new $value$HandlerParams(___init.$type$HandlerParams);
                    $value$HandlerParams.$init(strand, hparams);
                    MapUtils.handleMapStore(hparams, "request", request);
                    MapUtils.handleMapStore(hparams, "response", new $value$Response(ballerina.http.___init.$type$Response));
                case 1:
                    // state is set before the call, so a yield inside the handler saves 1 and the
                    // resumed run calls the handler again.
                    state = 1;
                    handlerResult = handler.call(new Object[]{strand, hparams, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // A handler error is returned at once, and no response is sent from here.
                    if (TypeChecker.checkIsType(handlerResult, BTypes.typeError)) {
                        result = handlerResult;
                        return result;
                    }
                    pure = (Boolean) hparams.get("pure");
                    response = (ObjectValue) hparams.get("response");
                case 2:
                    // pure is read only after the handler has run, so a handler can set it to keep
                    // the payload it put on the Response itself. Otherwise the payload is the
                    // HandlerParams result map, not the handler's return value.
                    if (!pure) {
                        state = 2;
                        response.call(strand, "setJsonPayload", new Object[]{hparams.get("result"), true});
                        if (strand.isYielded()) {
                            break suspend;
                        }
                    }
                case 3:
                    state = 3;
                    respondResult = caller.call(strand, "respond", new Object[]{response, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // An error from respond is returned; any other result of respond becomes null.
                    result = TypeChecker.checkIsType(respondResult, BTypes.typeError) ? respondResult : null;
                    return result;
                default:
                    break;
            }
        }

        // Reached after a yield: every local and argument goes into the frame, so the resumed run
        // continues from the same values.
        AzureFunctionsServer__service_0_dispatchFrame frame = new AzureFunctionsServer__service_0_dispatchFrame();
        frame.value = result;
        frame.caller = caller;
        frame.callerGiven = callerGiven;
        frame.request = request;
        frame.requestGiven = requestGiven;
        frame.name = functionName;
        frame.functionNameGiven = functionNameGiven;
        frame.found = found;
        frame.callback = handler;
        frame.params = hparams;
        frame.result = handlerResult;
        frame.pure = pure;
        frame.output = response;
        frame.respondResult = respondResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public $value$AzureFunctionsServer__service_0(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // dispatch takes six arguments, each value followed by its given-flag, in the order
        // caller, request and functionName.
        switch (name) {
            case "$__init$":
                return this.$__init$(strand);
            case "dispatch":
                return this.dispatch(
                    strand,
                    (ObjectValue) args[0],
                    (Boolean) args[1],
                    (ObjectValue) args[2],
                    (Boolean) args[3],
                    (String) args[4],
                    (Boolean) args[5]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        // The service has no fields, so every get and set throws.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
