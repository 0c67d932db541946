// Stand-in for the http module's Caller: answers the exchange that it stands for.
package ballerina.http;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;

import ballerina.lang_value.value_;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;

public class $value$Caller extends AbstractObjectValue {
    final HttpExchange exchange;

    public $value$Caller(BObjectType type, HttpExchange exchange) {
        super(type);
        this.exchange = exchange;
    }

    /**
     * Sends the response's status and its JSON payload (an empty body when it has none).
     */
    public Object respond(Strand strand, $value$Response response, boolean responseGiven) {
        byte[] body = response.jsonPayload == null ? new byte[0]
                : value_.toJsonString(strand, response.jsonPayload, true).getBytes(StandardCharsets.UTF_8);
        try {
            if (response.jsonPayload != null) {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            }
            exchange.sendResponseHeaders((int) response.statusCode, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            return null;
        } catch (IOException e) {
            return BallerinaErrors.createError("cannot respond: " + e.getMessage());
        }
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "respond":
                // Only a Response is accepted, because of this cast; the http module's respond
                // also takes a payload such as a string or json value directly.
                return this.respond(strand, ($value$Response) args[0], (Boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
