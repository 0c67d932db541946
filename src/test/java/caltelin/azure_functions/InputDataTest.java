/*
 * Tests the module's functions that read a binding's input data from an invocation. Each function
 * is wrapped by output into a handler registered under its own name. Posting {"Data":...} to that
 * name returns what the function produced under Outputs.value, or a 500 whose body starts with the
 * function's error message. assertOutput and assertError build the payload with empty Metadata and
 * check the answer. REQUEST is a sample HTTP-trigger binding that the tests place under the key
 * req.
 */
package caltelin.azure_functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Map;
import java.util.function.BiFunction;

import com.google.gson.JsonParser;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InputDataTest {
    /**
     * Query values are strings, each header maps to an array of strings, and Body is plain text.
     */
    static final String REQUEST = "{\"Url\":\"http://localhost/api/req\",\"Method\":\"POST\",\"Query\":{\"name\":\"ann\"},"
            + "\"Headers\":{\"Accept\":[\"text/plain\",\"*/*\"]},\"Params\":{},\"Identities\":[],\"Body\":\"hi\"}";

    @BeforeAll
    static void start() {
        // The map type given to the typedesc is the shape the value functions must match, so a
        // JSON array or other non-map input is reported as not a map<json>.
        FunctionsHost.start(Map.of(
                "value", output((strand, hparams) -> code.getBallerinaValueFromInputData(strand, hparams, true, "item", true,
                        new TypedescValue(new BMapType(BTypes.typeJSON)), true)),
                "escaped", output((strand, hparams) -> code.getBallerinaValueFromInputDataDoubleEscape(strand, hparams, true,
                        "doc", true, new TypedescValue(new BMapType(BTypes.typeJSON)), true)),
                "body", output((strand, hparams) -> code.getBodyFromHTTPInputData(strand, hparams, true, "req", true)),
                "bytes", output((strand, hparams) -> code.getBytesFromInputData(strand, hparams, true, "blob", true)),
                "binary", output((strand, hparams) -> code.getBinaryFromHTTPReq(strand, hparams, true)),
                "headers", output((strand, hparams) -> code.extractHTTPHeaders(strand, request(strand, hparams).get("Headers"), true)),
                "query", output((strand, hparams) -> code.extractStringMap(strand, request(strand, hparams).get("Query"), true))));
    }

    @AfterAll
    static void stop() {
        ___init.$moduleStop();
    }

    /**
     * A handler that puts what the call returned into Outputs under "value", or returns its error.
     */
    static BiFunction<Strand, MapValue, Object> output(BiFunction<Strand, MapValue, Object> call) {
        // Error values pass through unchanged so the host answers 500; anything else lands in
        // Outputs.value.
        return (strand, hparams) -> {
            Object value = call.apply(strand, hparams);
            if (value instanceof ErrorValue) {
                return value;
            }
            // Returning null after storing the value makes the host answer 200 with the Outputs
            // JSON.
            FunctionsHost.outputs(hparams).put("value", value);
            return null;
        };
    }

    /**
     * Reads the req binding as any JSON and casts it to a map, with no further check on its shape.
     */
    static MapValue request(Strand strand, MapValue hparams) {
        return (MapValue) code.getBallerinaValueFromInputData(strand, hparams, true, "req", true,
                new TypedescValue(BTypes.typeJSON), true);
    }

    static void assertOutput(String function, String data, String value) throws Exception {
        // data is inserted as it stands, so callers must pass valid JSON text.
        HttpResponse<String> response = FunctionsHost.post(function, "{\"Data\":" + data + ",\"Metadata\":{}}");
        assertEquals(200, response.statusCode(), response.body());
        // Logs is expected to be empty because none of these handlers logs.
        assertEquals(JsonParser.parseString("{\"Outputs\":{\"value\":" + value + "},\"Logs\":[]}"),
                JsonParser.parseString(response.body()));
    }

    static void assertError(String function, String data, String message) throws Exception {
        // These payloads still reach a handler, so any 500 here comes from the function's own
        // error.
        HttpResponse<String> response = FunctionsHost.post(function, "{\"Data\":" + data + ",\"Metadata\":{}}");
        assertEquals(500, response.statusCode());
        assertTrue(response.body().startsWith(message), response.body());
    }

    @Test
    void valueOfTheBinding() throws Exception {
        assertOutput("value", "{\"item\":{\"n\":1,\"tags\":[\"a\"]}}", "{\"n\":1,\"tags\":[\"a\"]}");
    }

    @Test
    void doubleEscapedValueIsParsedOnceMore() throws Exception {
        // After Java unescaping, doc is a JSON string holding the text {"a":[1,2.5]}, which the
        // function parses a second time into a map.
        assertOutput("escaped", "{\"doc\":\"{\\\"a\\\":[1,2.5]}\"}", "{\"a\":[1,2.5]}");
    }

    @Test
    void bodyOfAnHttpTrigger() throws Exception {
        assertOutput("body", "{\"req\":" + REQUEST + "}", "\"hi\"");
    }

    @Test
    void bytesDecodedFromBase64() throws Exception {
        // The decoded bytes are returned as a JSON array of numbers.
        assertOutput("bytes", "{\"blob\":\"aGk/\"}", "[104,105,63]");
    }

    @Test
    void binaryOfTheForwardedRequest() throws Exception {
        // The body "hi" is not an invocation payload; getBinaryFromHTTPReq returns the raw request
        // bytes, 104 and 105.
        HttpResponse<String> response = FunctionsHost.post("binary", "hi");
        assertEquals(JsonParser.parseString("{\"Outputs\":{\"value\":[104,105]},\"Logs\":[]}"),
                JsonParser.parseString(response.body()));
    }

    @Test
    void headersAsStringArrays() throws Exception {
        assertOutput("headers", "{\"req\":" + REQUEST.replace("\"*/*\"", "7") + "}", "{\"Accept\":[\"text/plain\",\"7\"]}");
    }

    @Test
    void queryAsStringMap() throws Exception {
        assertOutput("query", "{\"req\":" + REQUEST + "}", "{\"name\":\"ann\"}");
    }

    @Test
    void missingOrWrongShapedInputDataAnswers500NamingIt() throws Exception {
        // Only the start of each body is compared, so a message may carry more text after what is
        // checked.
        assertError("value", "{}", "no input data for binding 'item'");
        assertError("value", "{\"item\":[1]}", "the input data of binding 'item' is not a map<json>");
        assertError("escaped", "{\"doc\":{}}", "the input data of binding 'doc' is not a string");
        assertError("escaped", "{\"doc\":\"{oops\"}", "the input data of binding 'doc' is not JSON text");
        assertError("escaped", "{\"doc\":\"[1]\"}", "the input data of binding 'doc' is not a map<json>");
        // A req value that lacks the fields of an HTTP request, here holding only Method, is
        // rejected.
        assertError("body", "{\"req\":{\"Method\":\"GET\"}}", "the input data of binding 'req' is not an HTTP request");
        assertError("bytes", "{\"blob\":\"a!b\"}", "the input data of binding 'blob' is not base64");
        assertError("bytes", "{\"blob\":5}", "the input data of binding 'blob' is not a string");
        // A header given as a bare string instead of an array is rejected and named.
        assertError("headers", "{\"req\":{\"Headers\":{\"Accept\":\"*/*\"}}}", "the header 'Accept' is not an array");
        // Unlike header elements, a number among query values is rejected rather than turned into
        // a string.
        assertError("query", "{\"req\":{\"Query\":{\"n\":1}}}", "the value of 'n' is not a string");
    }
}
