// Stand-in for the http module's Listener: a JDK HttpServer on the port. Each request goes to the
// first attached service whose base path and resource path template (from the service type's
// ServiceConfig and ResourceConfig annotations) match it, as a call of that resource on a new
// strand with the caller, the request and the path parameters. An error value that the resource
// returns, or a panic, is answered with status 500 and its message; no match, with 404.
package ballerina.http;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Listener extends AbstractObjectValue {
    long port;
    HttpServer server;
    final List<ObjectValue> services = new ArrayList<>();

    public $value$Listener(BObjectType type) {
        super(type);
    }

    /**
     * The config argument is ignored, so settings that the http module's Listener takes from its
     * configuration, such as secure socket settings, have no effect here.
     */
    public Object $__init$(Strand strand, long port, boolean portGiven, Object config, boolean configGiven) {
        this.port = port;
        return null;
    }

    public Object __attach(Strand strand, ObjectValue service, boolean serviceGiven, Object name, boolean nameGiven) {
        services.add(service);
        return null;
    }

    public Object __start(Strand strand) {
        try {
            server = HttpServer.create(new InetSocketAddress((int) port), 0);
        } catch (IOException | IllegalArgumentException e) {
            return BallerinaErrors.createError("cannot listen on port " + port + ": " + e.getMessage());
        }
        server.createContext("/", this::handle);
        server.start();
        return null;
    }

    public Object __gracefulStop(Strand strand) {
        if (server != null) {
            server.stop(1);
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = segments(exchange.getRequestURI().getPath());
            for (ObjectValue service : services) {
                BServiceType type = (BServiceType) service.getType();
                // With no ServiceConfig basePath the base path is "/", unlike the http module,
                // which then uses the service's name as its base path.
                String basePath = annotationField(type.annotations, "ballerina/http:ServiceConfig", "basePath", "/");
                for (AttachedFunction resource : type.attachedFunctions) {
                    // The request's method is never checked, so a ResourceConfig methods list does
                    // not limit which requests reach a resource, as it does in the http module.
                    String resourcePath = annotationField(resource.annotations, "ballerina/http:ResourceConfig", "path",
                            "/" + resource.funcName);
                    List<Object> args = match(segments(basePath + "/" + resourcePath), path);
                    if (args != null) {
                        args.add(0, new $value$Caller(___init.$type$Caller, exchange));
                        args.add(1, true);
                        args.add(2, new $value$Request(___init.$type$Request, exchange.getRequestBody().readAllBytes()));
                        args.add(3, true);
                        Object result = service.call(new Strand(), resource.funcName, args.toArray());
                        if (result instanceof ErrorValue) {
                            sendText(exchange, 500, ((ErrorValue) result).getMessage());
                        }
                        return;
                    }
                }
            }
            sendText(exchange, 404, "no resource for " + exchange.getRequestURI().getPath());
        } catch (RuntimeException e) {
            sendText(exchange, 500, e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private static String[] segments(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/", -1);
    }

    /**
     * The path parameters, each followed by its given-flag, or null when the path does not match.
     */
    private static List<Object> match(String[] template, String[] path) {
        if (template.length != path.length) {
            return null;
        }
        List<Object> params = new ArrayList<>();
        for (int i = 0; i < template.length; i++) {
            if (template[i].startsWith("{") && template[i].endsWith("}") && !path[i].isEmpty()) {
                params.add(path[i]);
                params.add(true);
            } else if (!template[i].equals(path[i])) {
                return null;
            }
        }
        return params;
    }

    private static String annotationField(Map<?, ?> annotations, String annotation, String field, String absent) {
        Object config = annotations == null ? null : annotations.get(annotation);
        Object value = config == null ? null : ((Map<?, ?>) config).get(field);
        return value == null ? absent : (String) value;
    }

    static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = String.valueOf(text).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                return this.$__init$(strand, (Long) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "__attach":
                return this.__attach(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "__start":
                return this.__start(strand);
            case "__gracefulStop":
                return this.__gracefulStop(strand);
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
