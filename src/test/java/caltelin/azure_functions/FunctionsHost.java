/*
 * Starts the module in this JVM with handlers written as Java lambdas, sends invocations to it
 * over HTTP and reaches into a handler's parameter record. Tests call start once before any post;
 * post and the module both take the port from the same environment variable.
 */
package caltelin.azure_functions;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.function.BiFunction;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Plays the module that uses this one (it registers handlers between $moduleInit and $moduleStart)
 * and the Functions host (it posts invocations to the port in FUNCTIONS_CUSTOMHANDLER_PORT).
 */
final class FunctionsHost {

    static void start(Map<String, BiFunction<Strand, MapValue, Object>> handlers) {
        Strand strand = new Strand();
        // Any non-null result from module init or start fails the test setup at once.
        assertNull(___init.$moduleInit(strand));
        // Each lambda becomes a function value typed as taking one HandlerParams argument and
        // returning any; args[0] carries the strand and args[1] the parameter record.
        handlers.forEach((name, handler) -> code.__register(strand, name, true,
                new FPValue(args -> handler.apply((Strand) args[0], (MapValue) args[1]),
                        new BFunctionType(new BType[]{___init.$type$HandlerParams}, null, BTypes.typeAny), false), true));
        assertNull(___init.$moduleStart(strand));
    }

    static HttpResponse<String> post(String function, String payload) throws Exception {
        URI uri = URI.create("http://localhost:" + System.getenv("FUNCTIONS_CUSTOMHANDLER_PORT") + "/" + function);
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).POST(HttpRequest.BodyPublishers.ofString(payload)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Entries a handler puts into this map appear in the Outputs object of the JSON response.
     */
    static MapValue outputs(MapValue hparams) {
        return (MapValue) ((MapValue) hparams.get("result")).get("Outputs");
    }
}
