// Plays the module that uses this one: registers two functions, then starts the handler.
// Run after `mvn -B package`: FUNCTIONS_CUSTOMHANDLER_PORT=7071 java -cp target/azure-functions-0.0.0.jar examples/Functions.java

import caltelin.azure_functions.___init;
import caltelin.azure_functions.code;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Each handler returns null on success or hands back the first ErrorValue it meets, which dispatch
 * then returns without sending a response.
 */
public class Functions {

    // HTTP trigger `req`, HTTP output `res`: logs the request's body and answers "Hello, <body>".
    static Object hello(Strand strand, MapValue hparams) {
        // populateMetadata is true here, and each argument is followed by a true flag that marks
        // it as given.
        Object context = code.createContext(strand, hparams, true, true, true);
        if (context instanceof ErrorValue) {
            return context;
        }
        // Reads Data.req of the request payload: an HTTP input whose Data.req.Body is "World"
        // gives body "World", and the answer becomes "Hello, World".
        Object body = code.getBodyFromHTTPInputData(strand, hparams, true, "req", true);
        if (body instanceof ErrorValue) {
            return body;
        }
        ((ObjectValue) context).call(strand, "log", new Object[]{body, true});
        // Ballerina ints are Java longs, so the status code is stored as 200L.
        MapValue res = new MapValueImpl(new BMapType(BTypes.typeJSON));
        res.put("statusCode", 200L);
        res.put("body", "Hello, " + body);
        // Stored under the output binding's name. Unless pure is set, dispatch sends the whole
        // result map as the JSON payload, and Outputs travels inside it.
        outputs(hparams).put("res", res);
        return null;
    }

    // Blob input `blob`: answers its length in bytes.
    static Object size(Strand strand, MapValue hparams) {
        // Four base64 characters such as "AAEC" decode to three bytes, so length becomes 3.
        Object bytes = code.getBytesFromInputData(strand, hparams, true, "blob", true);
        if (bytes instanceof ErrorValue) {
            return bytes;
        }
        outputs(hparams).put("length", ((ArrayValue) bytes).size());
        return null;
    }

    static MapValue outputs(MapValue hparams) {
        return (MapValue) ((MapValue) hparams.get("result")).get("Outputs");
    }

    public static void main(String[] args) {
        Strand strand = new Strand();
        Object result = ___init.$moduleInit(strand);
        if (result == null) {
            // Every handler gets this type: one HandlerParams parameter and an any result.
            BFunctionType handlerType = new BFunctionType(new BType[]{___init.$type$HandlerParams}, null, BTypes.typeAny);
            // Must come after $moduleInit, because __register writes into the dispatch map that
            // init creates. The lambda ignores the given-flag that dispatch passes as a[2].
            code.__register(strand, "hello", true, new FPValue(a -> hello((Strand) a[0], (MapValue) a[1]), handlerType, false), true);
            code.__register(strand, "size", true, new FPValue(a -> size((Strand) a[0], (MapValue) a[1]), handlerType, false), true);
            // The listener is started only after both handlers are in the map.
            result = ___init.$moduleStart(strand);
        }
        // Both module entry points return either null or an ErrorValue, so any non-null result
        // here is an error.
        if (result != null) {
            System.err.println("error: " + ((ErrorValue) result).getMessage());
            System.exit(1);
        }
    }
}
