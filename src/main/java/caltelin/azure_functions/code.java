/*
 * Holds the module functions that handlers and the service call. Handlers register through
 * __register, which writes to ___init.dispatchMap, and build a Context with createContext. They
 * read their bindings through the Data readers, which reach Data[name] of the request's JSON
 * payload via getPayload and getInputData. The readers then check or convert that value: as a
 * value of a given type, as JSON text to parse, as an HTTP trigger's Body, or as base64 bytes.
 * Each reader passes an earlier error through unchanged and reports bad input by returning an
 * error value. extractHTTPHeaders and extractStringMap reshape parts of an HTTP trigger into typed
 * maps. The two annotation functions describe the service's base path and the dispatch resource's
 * path.
 */
package caltelin.azure_functions;

import java.util.Base64;

import ballerina.lang_value.value_;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * The module's functions: registering handlers, the Context they use, the calls that read a
 * function's input data, and the annotations of the service and its dispatch resource.
 */
public class code {

    /**
     * Appends msg to the Logs of the handler's result.
     */
    public static Object log(Strand strand, MapValue hparams, boolean hparamsGiven, String msg, boolean msgGiven) {
        // Like every method here that takes a strand and checks cancel, a cancelled strand stops
        // the call before any work is done.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Requires hparams.result to hold a Logs array. Entries keep call order, and because
        // dispatch sends the result map as the payload when pure is false, they reach the host
        // with it.
        MapValue result = (MapValue) hparams.get("result");
        ((ArrayValue) result.get("Logs")).append(msg);
        return null;
    }

    /**
     * The Metadata of the request's JSON payload, or an error when the payload is not a JSON object.
     */
    public static Object getMetadata(Strand strand, MapValue hparams, boolean hparamsGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each call fetches and checks the payload again through getPayload.
        Object payload = getPayload(strand, hparams, true);
        if (TypeChecker.checkIsType(payload, BTypes.typeError)) {
            return payload;
        }
        return ((MapValue) payload).get("Metadata");
    }

    /**
     * The request's JSON payload, or an error when it is not a JSON object.
     */
    static Object getPayload(Strand strand, MapValue hparams, boolean hparamsGiven) {
        // Asks the request for its JSON payload on every call, and an error from that call is
        // returned as it is.
        Object payload = ((ObjectValue) hparams.get("request")).call(strand, "getJsonPayload", new Object[0]);
        if (TypeChecker.checkIsType(payload, BTypes.typeError)) {
            return payload;
        }
        // Only a JSON object passes: a payload of [1, 2] or of a bare string yields the
        // not-a-JSON-object error.
        if (!TypeChecker.checkIsType(payload, new BMapType(BTypes.typeJSON))) {
            return BallerinaErrors.createError("the request's payload is not a JSON object");
        }
        return payload;
    }

    /**
     * Data[name] of the request's JSON payload, or an error that names the binding when it is absent.
     */
    static Object getInputData(Strand strand, MapValue hparams, boolean hparamsGiven, String name, boolean nameGiven) {
        Object payload = getPayload(strand, hparams, true);
        if (TypeChecker.checkIsType(payload, BTypes.typeError)) {
            return payload;
        }
        Object data = ((MapValue) payload).get("Data");
        // Data must be a JSON object holding the key. With Data {"req": {...}}, name "req" gives
        // that inner value, while name "blob" gives the error naming blob. A key present with JSON
        // null still passes, and null is returned.
        if (!TypeChecker.checkIsType(data, new BMapType(BTypes.typeJSON)) || !((MapValue) data).containsKey(name)) {
            return BallerinaErrors.createError("no input data for binding '" + name + "'");
        }
        return ((MapValue) data).get(name);
    }

    /**
     * The service's annotations: http:ServiceConfig with basePath "/".
     */
    public static Object $annot_func$0(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue serviceConfig = null;
        String basePathKey = null;
        String basePath = null;
        String annotationKey = null;
        MapValue result = null;
        int state = 0;
        // The frame stores every local. A resumed run with state 0 or 1 still ends in the return
        // of case 1.
        if (strand.resumeIndex > 0) {
            $annot_func$0Frame frame = ($annot_func$0Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            serviceConfig = frame._3;
            basePathKey = frame._5;
            basePath = frame._7;
            annotationKey = frame._10;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Each call returns new maps, so {"ballerina/http:ServiceConfig": {"basePath":
                // "/"}} is built afresh every time.
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                serviceConfig = new MapValueImpl(new BMapType(BTypes.typeAny));
                basePathKey = "basePath";
                basePath = "/";
                MapUtils.handleMapStore(serviceConfig, basePathKey, basePath);
                // The key is the annotation's qualified name, and with basePath "/" the service's
                // resources sit at the root.
                annotationKey = "ballerina/http:ServiceConfig";
                MapUtils.handleMapStore(annotations, annotationKey, serviceConfig);
                result = annotations;
            case 1:
                return result;
            default:
                break;
        }

        $annot_func$0Frame frame = new $annot_func$0Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = serviceConfig;
        frame._5 = basePathKey;
        frame._7 = basePath;
        frame._10 = annotationKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The dispatch resource's annotations: http:ResourceConfig with path "/{functionName}".
     */
    public static Object $annot_func$1(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue resourceConfig = null;
        String pathKey = null;
        String path = null;
        String annotationKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$1Frame frame = ($annot_func$1Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            resourceConfig = frame._3;
            pathKey = frame._9;
            path = frame._12;
            annotationKey = frame._15;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Builds {"ballerina/http:ResourceConfig": {"path": "/{functionName}"}} in one run
                // with new maps.
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                resourceConfig = new MapValueImpl(new BMapType(BTypes.typeAny));
                pathKey = "path";
                // Together with basePath "/", a request to /hello binds functionName to hello for
                // dispatch.
                path = "/{functionName}";
                MapUtils.handleMapStore(resourceConfig, pathKey, path);
                annotationKey = "ballerina/http:ResourceConfig";
                MapUtils.handleMapStore(annotations, annotationKey, resourceConfig);
                result = annotations;
            case 1:
                return result;
            default:
                break;
        }

        $annot_func$1Frame frame = new $annot_func$1Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = resourceConfig;
        frame._9 = pathKey;
        frame._12 = path;
        frame._15 = annotationKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Registers the handler function under name in the dispatch map that init made.
     */
    public static Object __register(Strand strand, String name, boolean nameGiven, FPValue handler, boolean handlerGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            __registerFrame frame = (__registerFrame) strand.frames[--strand.resumeIndex];
            result = frame.value;
            name = frame.name;
            nameGiven = frame.nameGiven;
            handler = frame.handler;
            handlerGiven = frame.handlerGiven;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Storing under a name already present replaces the earlier handler.
                // ___init.dispatchMap must already exist, so this must run after $moduleInit.
                MapUtils.handleMapStore(___init.dispatchMap, name, handler);
                result = null;
            case 1:
                return result;
            default:
                break;
        }

        __registerFrame frame = new __registerFrame();
        frame.value = result;
        frame.name = name;
        frame.nameGiven = nameGiven;
        frame.handler = handler;
        frame.handlerGiven = handlerGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * A new Context over hparams, or the error that its initialiser returned.
     */
    public static Object createContext(Strand strand, MapValue hparams, boolean hparamsGiven, boolean populateMetadata,
            boolean populateMetadataGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue context = null;
        Object initResult = null;
        boolean initIsError = false;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Arguments are restored from the frame too, so the values used after a resume are
            // those of the first run.
            createContextFrame frame = (createContextFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hparams = frame._1;
            hparamsGiven = frame._syn0;
            populateMetadata = frame._2;
            populateMetadataGiven = frame._syn1;
            context = frame._3;
            initResult = frame._5;
            initIsError = frame._12;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Constructed only in state 0, so a resume at state 1 initialises the same object
                // again rather than a new one.
                context = new $value$Context((BObjectType) ___init.$type$Context);
            case 1:
                // state is set before the call that may yield, so the saved frame names the step
                // to repeat.
                state = 1;
                // Arguments follow the pairs convention: hparams, its flag, populateMetadata, its
                // flag.
                initResult = context.call(strand, "$__init$", new Object[]{hparams, true, populateMetadata, true});
                if (strand.isYielded()) {
                    break;
                }
                initIsError = TypeChecker.checkIsType(initResult, BTypes.typeError);
                // Any non-error init result, null included, yields the Context itself.
                result = initIsError ? initResult : context;
                return result;
            default:
                break;
        }

        createContextFrame frame = new createContextFrame();
        frame._0 = result;
        frame._1 = hparams;
        frame._syn0 = hparamsGiven;
        frame._2 = populateMetadata;
        frame._syn1 = populateMetadataGiven;
        frame._3 = context;
        frame._5 = initResult;
        frame._12 = initIsError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Data[name], when it belongs to the type that t describes; else an error that names the binding.
     */
    public static Object getBallerinaValueFromInputData(Strand strand, MapValue hparams, boolean hparamsGiven, String name,
            boolean nameGiven, TypedescValue t, boolean tGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object data = null;
        boolean dataIsError = false;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getBallerinaValueFromInputDataFrame frame = (getBallerinaValueFromInputDataFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hparams = frame._1;
            hparamsGiven = frame._syn0;
            name = frame._2;
            nameGiven = frame._syn1;
            t = frame._3;
            tGiven = frame._syn2;
            data = frame._4;
            dataIsError = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                data = getInputData(strand, hparams, true, name, true);
                if (strand.isYielded()) {
                    break;
                }
                dataIsError = TypeChecker.checkIsType(data, BTypes.typeError);
                // Errors pass through unchanged; otherwise the value must belong to t's type. With
                // t describing string, Data.x "a" is returned, while Data.x 7 gives the error that
                // ends with the type.
                if (dataIsError || TypeChecker.checkIsType(data, t.getDescribingType())) {
                    result = data;
                } else {
                    result = BallerinaErrors.createError("the input data of binding '" + name + "' is not a "
                            + t.getDescribingType());
                }
                return result;
            default:
                break;
        }

        getBallerinaValueFromInputDataFrame frame = new getBallerinaValueFromInputDataFrame();
        frame._0 = result;
        frame._1 = hparams;
        frame._syn0 = hparamsGiven;
        frame._2 = name;
        frame._syn1 = nameGiven;
        frame._3 = t;
        frame._syn2 = tGiven;
        frame._4 = data;
        frame._8 = dataIsError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Data[name] is a string of JSON text: the value that it holds, when it belongs to the type that t
     * describes; else an error that names the binding.
     */
    public static Object getBallerinaValueFromInputDataDoubleEscape(Strand strand, MapValue hparams, boolean hparamsGiven,
            String name, boolean nameGiven, TypedescValue t, boolean tGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object data = null;
        boolean dataIsError = false;
        Object parsed = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getBallerinaValueFromInputDataDoubleEscapeFrame frame = (getBallerinaValueFromInputDataDoubleEscapeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hparams = frame._1;
            hparamsGiven = frame._syn0;
            name = frame._2;
            nameGiven = frame._syn1;
            t = frame._3;
            tGiven = frame._syn2;
            data = frame._4;
            dataIsError = frame._8;
            parsed = frame._14;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                data = getInputData(strand, hparams, true, name, true);
                if (strand.isYielded()) {
                    break;
                }
                dataIsError = TypeChecker.checkIsType(data, BTypes.typeError);
                if (dataIsError) {
                    result = data;
                    return result;
                }
                // The value must be text. Data.doc "[1,2]" is parsed into a JSON array, while
                // Data.doc [1,2], already an array, gives the not-a-string error.
                if (!TypeChecker.checkIsType(data, BTypes.typeString)) {
                    result = BallerinaErrors.createError("the input data of binding '" + name + "' is not a string");
                    return result;
                }
                // A parse failure becomes an error that names the binding and carries the parser's
                // message. A parsed value outside t's type gives the error that ends with the
                // type.
                parsed = value_.fromJsonString(strand, (String) data, true);
                if (TypeChecker.checkIsType(parsed, BTypes.typeError)) {
                    result = BallerinaErrors.createError("the input data of binding '" + name + "' is "
                            + ((ErrorValue) parsed).getMessage());
                } else if (TypeChecker.checkIsType(parsed, t.getDescribingType())) {
                    result = parsed;
                } else {
                    result = BallerinaErrors.createError("the input data of binding '" + name + "' is not a "
                            + t.getDescribingType());
                }
                return result;
            default:
                break;
        }

        getBallerinaValueFromInputDataDoubleEscapeFrame frame = new getBallerinaValueFromInputDataDoubleEscapeFrame();
        frame._0 = result;
        frame._1 = hparams;
        frame._syn0 = hparamsGiven;
        frame._2 = name;
        frame._syn1 = nameGiven;
        frame._3 = t;
        frame._syn2 = tGiven;
        frame._4 = data;
        frame._8 = dataIsError;
        frame._14 = parsed;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Data[name] is an HTTP trigger's request: its Body, a string; else an error that names the binding.
     */
    public static Object getBodyFromHTTPInputData(Strand strand, MapValue hparams, boolean hparamsGiven, String name,
            boolean nameGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object data = null;
        boolean dataIsError = false;
        boolean bodyIsString = false;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getBodyFromHTTPInputDataFrame frame = (getBodyFromHTTPInputDataFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hparams = frame._1;
            hparamsGiven = frame._syn0;
            name = frame._2;
            nameGiven = frame._syn1;
            data = frame._5;
            dataIsError = frame._9;
            bodyIsString = frame._15;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                data = getInputData(strand, hparams, true, name, true);
                if (strand.isYielded()) {
                    break;
                }
                dataIsError = TypeChecker.checkIsType(data, BTypes.typeError);
                if (dataIsError) {
                    result = data;
                    return result;
                }
                // Both parts are required: Data[name] must be a JSON object and its Body a string.
                // So {"Body": "World"} gives "World", while a missing Body or {"Body": 5} gives
                // the error.
                bodyIsString = TypeChecker.checkIsType(data, new BMapType(BTypes.typeJSON))
                        && TypeChecker.checkIsType(((MapValue) data).get("Body"), BTypes.typeString);
                // The Body string itself is returned, not the map around it.
                result = bodyIsString ? ((MapValue) data).get("Body")
                        : BallerinaErrors.createError("the input data of binding '" + name + "' is not an HTTP request with a Body");
                return result;
            default:
                break;
        }

        getBodyFromHTTPInputDataFrame frame = new getBodyFromHTTPInputDataFrame();
        frame._0 = result;
        frame._1 = hparams;
        frame._syn0 = hparamsGiven;
        frame._2 = name;
        frame._syn1 = nameGiven;
        frame._5 = data;
        frame._9 = dataIsError;
        frame._15 = bodyIsString;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Data[name] is base64 text: the bytes that it encodes; else an error that names the binding.
     */
    public static Object getBytesFromInputData(Strand strand, MapValue hparams, boolean hparamsGiven, String name,
            boolean nameGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object data = null;
        boolean dataIsError = false;
        boolean dataIsString = false;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getBytesFromInputDataFrame frame = (getBytesFromInputDataFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hparams = frame._1;
            hparamsGiven = frame._syn0;
            name = frame._2;
            nameGiven = frame._syn1;
            data = frame._5;
            dataIsError = frame._9;
            dataIsString = frame._15;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                data = getInputData(strand, hparams, true, name, true);
                if (strand.isYielded()) {
                    break;
                }
                dataIsError = TypeChecker.checkIsType(data, BTypes.typeError);
                if (dataIsError) {
                    result = data;
                    return result;
                }
                // Base64.getDecoder is the basic decoder, so text with line breaks or other
                // characters outside the alphabet throws IllegalArgumentException, caught below.
                // An empty string decodes to an empty array.
                dataIsString = TypeChecker.checkIsType(data, BTypes.typeString);
                try {
                    // The try also covers the non-string branch, which throws nothing and only
                    // builds the error.
                    result = dataIsString ? new ArrayValueImpl(Base64.getDecoder().decode((String) data))
                            : BallerinaErrors.createError("the input data of binding '" + name + "' is not a string");
                } catch (IllegalArgumentException e) {
                    // The decoder's own message is appended after the binding name.
                    result = BallerinaErrors.createError("the input data of binding '" + name + "' is not base64: "
                            + e.getMessage());
                }
                return result;
            default:
                break;
        }

        getBytesFromInputDataFrame frame = new getBytesFromInputDataFrame();
        frame._0 = result;
        frame._1 = hparams;
        frame._syn0 = hparamsGiven;
        frame._2 = name;
        frame._syn1 = nameGiven;
        frame._5 = data;
        frame._9 = dataIsError;
        frame._15 = dataIsString;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The bytes of the request's body, for an HTTP request that the host forwards as it is.
     */
    public static Object getBinaryFromHTTPReq(Strand strand, MapValue hparams, boolean hparamsGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue request = null;
        Object payload = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getBinaryFromHTTPReqFrame frame = (getBinaryFromHTTPReqFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hparams = frame._1;
            hparamsGiven = frame._syn0;
            payload = frame._3;
            request = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The request is taken once in state 0 and kept in the frame, so a resume calls
                // getBinaryPayload on the same object.
                request = (ObjectValue) hparams.get("request");
            case 1:
                state = 1;
                // The only call here that can suspend; a yield saves state 1.
                payload = request.call(strand, "getBinaryPayload", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                // Whatever getBinaryPayload returns, an error included, is handed back unchanged.
                result = payload;
                return result;
            default:
                break;
        }

        getBinaryFromHTTPReqFrame frame = new getBinaryFromHTTPReqFrame();
        frame._0 = result;
        frame._1 = hparams;
        frame._syn0 = hparamsGiven;
        frame._3 = payload;
        frame._4 = request;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * An HTTP trigger's Headers (name to an array of values) as map<string[]>, each value turned into
     * a string by $lambda$0; else an error that names the header of the wrong shape.
     */
    public static Object extractHTTPHeaders(Strand strand, Object headers, boolean headersGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue result = null;
        MapValue headerMap = null;
        String key = null;
        ArrayValue values = null;
        FPValue toText = null;
        ArrayValue texts = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            extractHTTPHeadersFrame frame = (extractHTTPHeadersFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            headers = frame._1;
            headersGiven = frame._syn0;
            headerMap = frame._5;
            key = frame._24;
            values = frame._38;
            toText = frame._41;
            texts = frame._43;
            state = frame.state;
        }
        suspend: {
            switch (state) {
                case 0:
                    // Headers must be a JSON object of arrays. For example, {"Accept":
                    // ["text/plain"], "X-N": [1]} becomes {"Accept": ["text/plain"], "X-N":
                    // ["1"]}.
                    if (!TypeChecker.checkIsType(headers, new BMapType(BTypes.typeJSON))) {
                        return BallerinaErrors.createError("the Headers are not a JSON object");
                    }
                    headerMap = (MapValue) headers;
                    result = new MapValueImpl(new BMapType(new BArrayType(BTypes.typeString, -1)));
                    // toText wraps $lambda$0 as a function value from json to string, called with
                    // the strand, the value and its flag.
                    toText = new FPValue(code::$lambda$0$lambda0$,
                            new BFunctionType(new BType[]{BTypes.typeJSON}, null, BTypes.typeString), false);
                case 1:
                    // A resumed strand starts the loop again; storing a header twice stores the same strings.
                    state = 1;
                    // Keys are visited in the order getKeys gives them. The first header that is
                    // not an array ends the call with an error, and the partly filled result is
                    // not returned.
                    for (Object name : headerMap.getKeys()) {
                        key = (String) name;
                        // A single JSON string such as "text/plain", not wrapped in an array,
                        // fails this check.
                        if (!TypeChecker.checkIsType(headerMap.get(key), new BArrayType(BTypes.typeJSON, -1))) {
                            return BallerinaErrors.createError("the header '" + key + "' is not an array");
                        }
                        values = (ArrayValue) headerMap.get(key);
                        // A new array for each header, so no two headers share a values array.
                        texts = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1);
                        for (long i = 0; i < values.size(); i++) {
                            texts.append(toText.call(new Object[]{strand, values.get(i), true}));
                            // A yield in toText breaks out to save the frame with state 1 and the
                            // current key, values and texts.
                            if (strand.isYielded()) {
                                break suspend;
                            }
                        }
                        // A header's texts are stored only after all its values are converted, so
                        // a yield partway through stores nothing for that header.
                        MapUtils.handleMapStore(result, key, texts);
                    }
                    // Empty Headers {} give an empty map.
                    return result;
                default:
                    break;
            }
        }

        extractHTTPHeadersFrame frame = new extractHTTPHeadersFrame();
        frame._0 = result;
        frame._1 = headers;
        frame._syn0 = headersGiven;
        frame._5 = headerMap;
        frame._24 = key;
        frame._38 = values;
        frame._41 = toText;
        frame._43 = texts;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * An HTTP trigger's Query or Params as map<string>; else an error that names the value that is not
     * a string.
     */
    public static Object extractStringMap(Strand strand, Object map, boolean mapGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue result = null;
        MapValue source = null;
        String key = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            extractStringMapFrame frame = (extractStringMapFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            map = frame._1;
            mapGiven = frame._syn0;
            source = frame._5;
            key = frame._28;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Suits an HTTP trigger's Query or Params: {"a": "x", "n": "2"} is copied as it
                // is, while {"n": 2} fails with the error naming n.
                if (!TypeChecker.checkIsType(map, new BMapType(BTypes.typeJSON))) {
                    return BallerinaErrors.createError("the value is not a JSON object");
                }
                source = (MapValue) map;
                // A new result map, so the input map is left as it was.
                result = new MapValueImpl(new BMapType(BTypes.typeString));
                // The whole loop runs in state 0 with no call that can yield, so it completes in
                // one run. The first value that is not a string ends it with an error.
                for (Object name : source.getKeys()) {
                    key = (String) name;
                    // JSON null also fails here, since only strings pass.
                    if (!TypeChecker.checkIsType(source.get(key), BTypes.typeString)) {
                        return BallerinaErrors.createError("the value of '" + key + "' is not a string");
                    }
                    MapUtils.handleMapStore(result, key, source.get(key));
                }
            case 1:
                return result;
            default:
                break;
        }

        extractStringMapFrame frame = new extractStringMapFrame();
        frame._0 = result;
        frame._1 = map;
        frame._syn0 = mapGiven;
        frame._5 = source;
        frame._28 = key;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * A json value as a string: a string as it is, any other value as its JSON text.
     */
    public static Object $lambda$0(Strand strand, Object value, boolean valueGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String text = null;
        String result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $lambda$0Frame frame = ($lambda$0Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            value = frame._1;
            valueGiven = frame._syn0;
            text = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Strings are returned without quotes, and any other value goes through
                // toJsonString. So "abc" stays abc, 1 becomes "1" and true becomes "true".
                text = TypeChecker.checkIsType(value, BTypes.typeString) ? (String) value
                        : value_.toJsonString(strand, value, true);
                result = text;
            case 1:
                return result;
            default:
                break;
        }

        $lambda$0Frame frame = new $lambda$0Frame();
        frame._0 = result;
        frame._1 = value;
        frame._syn0 = valueGiven;
        frame._4 = text;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Adapts the function-pointer calling form of $lambda$0: the strand, then the value and its flag.
     */
    public static Object $lambda$0$lambda0$(Object[] args) {
        // The argument layout matches toText.call in extractHTTPHeaders: index 0 is the strand, 1
        // the value, and 2 its flag.
        return $lambda$0((Strand) args[0], args[1], (Boolean) args[2]);
    }
}
