// Stand-in for the http module's Request: the body of the request that came in.
package ballerina.http;

import java.nio.charset.StandardCharsets;

import ballerina.lang_value.value_;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;

public class $value$Request extends AbstractObjectValue {
    final byte[] body;

    public $value$Request(BObjectType type, byte[] body) {
        super(type);
        this.body = body;
    }

    /**
     * The body as a json value, or an error when it is not JSON text.
     */
    public Object getJsonPayload(Strand strand) {
        return value_.fromJsonString(strand, new String(body, StandardCharsets.UTF_8), true);
    }

    public Object getBinaryPayload(Strand strand) {
        return new ArrayValueImpl(body);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "getJsonPayload":
                return this.getJsonPayload(strand);
            case "getBinaryPayload":
                return this.getBinaryPayload(strand);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        // Every name throws here, unlike the http module's Request, whose public fields such as
        // method and rawPath can be read.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
