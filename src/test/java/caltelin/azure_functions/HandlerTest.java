/*
 * Runs the module's invocation handling end to end. Before all tests, three handlers are
 * registered: one that works through a context object, one that writes its own response, and one
 * that returns an error. Each HTTP test then posts a payload and checks the status and body. Two
 * further tests run the module's entry class in a child JVM with a bad port, and build record
 * values directly to check their defaults and required keys. All tests share one started module,
 * which is stopped once after them.
 */
package caltelin.azure_functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ballerina.lang_value.value_;

import com.google.gson.JsonParser;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HandlerTest {

    @BeforeAll
    static void start() {
        FunctionsHost.start(Map.of(
                "greet", (strand, hparams) -> {
                    // createContext returns either the context object or an error value; returning
                    // that error unchanged lets the host answer it as a failure.
                    Object context = code.createContext(strand, hparams, true, true, true);
                    if (context instanceof ErrorValue) {
                        return context;
                    }
                    ((ObjectValue) context).call(strand, "log", new Object[]{"first", true});
                    ((ObjectValue) context).call(strand, "log", new Object[]{"second", true});
                    // Copying the context's metadata into Outputs makes the response echo the
                    // request's Metadata, which the greet test checks.
                    FunctionsHost.outputs(hparams).put("metadata", ((ObjectValue) context).get("metadata"));
                    return null;
                },
                "raw", (strand, hparams) -> {
                    // Sets a 202 status and a JSON string payload on the response object, then
                    // marks the record pure, so the host sends this response as it is instead of
                    // the Outputs and Logs JSON.
                    ObjectValue response = (ObjectValue) hparams.get("response");
                    response.set("statusCode", 202L);
                    response.call(strand, "setJsonPayload", new Object[]{"accepted", true});
                    hparams.put("pure", true);
                    return null;
                },
                "fails", (strand, hparams) -> BallerinaErrors.createError("handler failed")));
    }

    @AfterAll
    static void stop() {
        // Runs once after every test in the class.
        ___init.$moduleStop();
    }

    @Test
    void handlerWithContextAnswersWithItsOutputsAndLogs() throws Exception {
        // Invocation payloads have the shape {"Data":..., "Metadata":...}; the Metadata given here
        // is what the greet handler copies back.
        HttpResponse<String> response = FunctionsHost.post("greet", "{\"Data\":{},\"Metadata\":{\"sys\":{\"MethodName\":\"greet\"}}}");
        assertEquals(200, response.statusCode());
        // Both sides are parsed so that key order and spacing do not matter, while Logs must keep
        // the order of the two log calls.
        assertEquals(JsonParser.parseString("{\"Outputs\":{\"metadata\":{\"sys\":{\"MethodName\":\"greet\"}}},\"Logs\":[\"first\",\"second\"]}"),
                JsonParser.parseString(response.body()));
    }

    @Test
    void pureHandlerSendsItsOwnResponse() throws Exception {
        HttpResponse<String> response = FunctionsHost.post("raw", "{\"Data\":{},\"Metadata\":{}}");
        assertEquals(202, response.statusCode());
        assertEquals("\"accepted\"", response.body());
    }

    @Test
    void failuresAnswer500WithTheErrorMessage() throws Exception {
        HttpResponse<String> failed = FunctionsHost.post("fails", "{\"Data\":{},\"Metadata\":{}}");
        assertEquals(500, failed.statusCode());
        assertEquals("handler failed", failed.body());

        // A name with no registered handler also gets a 500, and the body names the missing
        // function.
        HttpResponse<String> unknown = FunctionsHost.post("nosuch", "{\"Data\":{},\"Metadata\":{}}");
        assertEquals(500, unknown.statusCode());
        assertTrue(unknown.body().contains("nosuch"), unknown.body());

        // The payload "Metadata" is not JSON text at all, so parsing fails before any handler
        // runs.
        HttpResponse<String> notJson = FunctionsHost.post("greet", "Metadata");
        assertEquals(500, notJson.statusCode());
        assertTrue(notJson.body().startsWith("not JSON text"), notJson.body());

        // "[1]" is valid JSON but an array, and the request must be a JSON object.
        HttpResponse<String> notObject = FunctionsHost.post("greet", "[1]");
        assertEquals(500, notObject.statusCode());
        assertTrue(notObject.body().contains("not a JSON object"), notObject.body());
    }

    @Test
    void badPortPrintsTheInitErrorAndExits() throws Exception {
        // A separate JVM with the same classpath runs ___init as its main class, so the bad port
        // applies only there and leaves the module running in this JVM untouched.
        ProcessBuilder builder = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "caltelin.azure_functions.___init");
        builder.environment().put("FUNCTIONS_CUSTOMHANDLER_PORT", "abc");
        Process process = builder.start();
        // waitFor returns false on timeout, which fails the test rather than hanging it.
        assertTrue(process.waitFor(30, TimeUnit.SECONDS));
        assertNotEquals(0, process.exitValue());
        // The child must exit with a nonzero status and write an error to stderr that quotes the
        // bad value.
        assertTrue(new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8).startsWith("error: 'abc'"));
    }

    @Test
    void recordInitializersStoreDefaultsAndKeepRequiredAndExtraKeys() {
        Strand strand = new Strand();
        // Each record value is built from its type and then passed to its $init, which fills in
        // the field defaults that the assertions pin down.
        MapValue blob = new $value$BlobConfiguration(___init.$type$BlobConfiguration);
        $value$BlobConfiguration.$init(strand, blob);
        assertEquals("AzureWebJobsStorage", blob.get("connection"));
        MapValue queue = new $value$QueueConfiguration(___init.$type$QueueConfiguration);
        $value$QueueConfiguration.$init(strand, queue);
        assertEquals("AzureWebJobsStorage", queue.get("connection"));
        MapValue http = new $value$HTTPBinding(___init.$type$HTTPBinding);
        $value$HTTPBinding.$init(strand, http);
        assertEquals(200L, http.get("statusCode"));
        MapValue timer = new $value$TimerTriggerConfiguration(___init.$type$TimerTriggerConfiguration);
        $value$TimerTriggerConfiguration.$init(strand, timer);
        assertEquals(true, timer.get("runOnStartup"));
        MapValue cosmos = new $value$CosmosDBTriggerConfiguration(___init.$type$CosmosDBTriggerConfiguration);
        $value$CosmosDBTriggerConfiguration.$init(strand, cosmos);
        assertEquals(true, cosmos.get("createLeaseCollectionIfNotExists"));
        MapValue twilio = new $value$TwilioSmsConfiguration(___init.$type$TwilioSmsConfiguration);
        $value$TwilioSmsConfiguration.$init(strand, twilio);
        assertEquals("AzureWebJobsTwilioAccountSid", twilio.get("accountSidSetting"));
        assertEquals("AzureWebJobsTwilioAuthToken", twilio.get("authTokenSetting"));
        MapValue hparams = new $value$HandlerParams(___init.$type$HandlerParams);
        $value$HandlerParams.$init(strand, hparams);
        assertEquals(false, hparams.get("pure"));
        // A fresh parameter record starts with an empty Outputs map and an empty Logs list.
        assertEquals("{\"Outputs\":{},\"Logs\":[]}", value_.toJsonString(strand, hparams.get("result"), true));

        // Each checked field is required, so removing it must throw and leave the key in place.
        assertRequired(blob, "connection");
        assertRequired(queue, "connection");
        assertRequired(http, "statusCode");
        assertRequired(timer, "runOnStartup");
        assertRequired(cosmos, "createLeaseCollectionIfNotExists");
        assertRequired(twilio, "accountSidSetting");
        assertRequired(hparams, "result");
        // This record is never passed to $init, yet a value put under ttl is stored and can be
        // read back.
        MapValue output = new $value$CosmosDBOutputConfiguration(___init.$type$CosmosDBOutputConfiguration);
        output.put("ttl", 60L);
        assertEquals(60L, output.get("ttl"));
    }

    /**
     * The key doubles as the assertion message, so a failure names the field.
     */
    private static void assertRequired(MapValue record, String key) {
        assertThrows(UnsupportedOperationException.class, () -> record.remove(key), key);
        assertTrue(record.containsKey(key), key);
    }
}
