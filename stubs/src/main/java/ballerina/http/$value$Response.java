// Stand-in for the http module's Response: a status code (200 unless set) and a JSON payload.
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;

public class $value$Response extends AbstractObjectValue {
    long statusCode = 200;
    Object jsonPayload;

    public $value$Response(BObjectType type) {
        super(type);
    }

    public Object setJsonPayload(Strand strand, Object payload, boolean payloadGiven) {
        // Only the payload is kept, while the http module's Response also sets a content type,
        // which is application/json unless another is given.
        this.jsonPayload = payload;
        return null;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "setJsonPayload":
                return this.setJsonPayload(strand, args[0], (Boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "statusCode":
                return this.statusCode;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        switch (name) {
            case "statusCode":
                this.statusCode = (Long) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
