package caltelin.azure_functions;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The module's functions: registering handlers, the Context they use, and the annotations of the
 * service and its dispatch resource.
 */
public class code {

    /**
     * Appends msg to the Logs of the handler's result.
     */
    public static Object log(Strand strand, MapValue hparams, boolean hparamsGiven, String msg, boolean msgGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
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
        Object payload = ((ObjectValue) hparams.get("request")).call(strand, "getJsonPayload", new Object[0]);
        if (TypeChecker.checkIsType(payload, BTypes.typeError)) {
            return payload;
        }
        if (!TypeChecker.checkIsType(payload, new BMapType(BTypes.typeJSON))) {
            return BallerinaErrors.createError("the request's payload is not a JSON object");
        }
        return ((MapValue) payload).get("Metadata");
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
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                serviceConfig = new MapValueImpl(new BMapType(BTypes.typeAny));
                basePathKey = "basePath";
                basePath = "/";
                MapUtils.handleMapStore(serviceConfig, basePathKey, basePath);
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
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                resourceConfig = new MapValueImpl(new BMapType(BTypes.typeAny));
                pathKey = "path";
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
            nameGiven = frame.savedFlag0;
            handler = frame.initFunction;
            handlerGiven = frame.savedFlag1;
            state = frame.state;
        }
        switch (state) {
            case 0:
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
        frame.savedFlag0 = nameGiven;
        frame.initFunction = handler;
        frame.savedFlag1 = handlerGiven;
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
                context = new $value$Context((BObjectType) ___init.$type$Context);
            case 1:
                state = 1;
                initResult = context.call(strand, "$__init$", new Object[]{hparams, true, populateMetadata, true});
                if (strand.isYielded()) {
                    break;
                }
                initIsError = TypeChecker.checkIsType(initResult, BTypes.typeError);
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
}
