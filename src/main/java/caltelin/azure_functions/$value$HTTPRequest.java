/*
 * Represents a map value with seven fixed keys, url, method, query, headers, params, identities
 * and body, each held in its own Java field, while every other key goes to the inherited
 * MapValueImpl storage. All seven always count as present: containsKey returns true, size adds
 * seven, entrySet, values and getKeys list them first in that order, and remove refuses them.
 * putValue casts each incoming value to its field's type. The init routine, reached through $init,
 * stores nothing, so every field starts as null and still counts as present.
 */
package caltelin.azure_functions;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$HTTPRequest<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Each of these fields reads as null until stored, yet is still reported as present.
     */
    String url;
    String method;
    MapValue query;
    MapValue headers;
    MapValue params;
    ArrayValue identities;
    String body;


    /**
     * Follows the strand suspend and resume pattern. A nonzero resumeIndex restores returnValue,
     * self and state from a saved frame. Any state outside 0 to 3 pushes a new frame and returns.
     * State 0 sets no field and only falls into case 1, which leaves the loop with a null result.
     */
    public static Object HTTPRequest__init_(Strand strand, MapValue self) {
        // A cancelled strand fails with a cancelled-future error before anything else runs.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            Object returnValue = null;
            int state = 0;
            // Restore locals from the saved frame when the strand resumes
            if (strand.resumeIndex > 0) {
                // Pops the topmost saved frame by pre-decrementing resumeIndex.
                HTTPRequest__init_Frame frame = (HTTPRequest__init_Frame) strand.frames[--strand.resumeIndex];
                returnValue = frame._1;
                self = frame.$__self;
                state = frame.state;
            }

            finish:
            while (true) {
                switch (state) {
                    case 0:
                        returnValue = null;
                    case 1:
                        break finish;
                    case 2:
                        break finish;
                    case 3:
                        break finish;
                    default:
                        HTTPRequest__init_Frame frame = new HTTPRequest__init_Frame();
                        frame._1 = returnValue;
                        frame.$__self = self;
                        frame.state = state;
                        // Post-incrementing leaves the frame where the next resume will pop it.
                        strand.frames[strand.resumeIndex++] = frame;
                        return returnValue;
                }
            }

            return returnValue;
        }
    }

    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException, and a null key makes the switch throw
        // NullPointerException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "url":
                // A field key returns its field even when it is null, so a null result here does
                // not mean the key is absent.
                return (V) url;
            case "method":
                return (V) method;
            case "query":
                return (V) query;
            case "headers":
                return (V) headers;
            case "params":
                return (V) params;
            case "identities":
                return (V) identities;
            case "body":
                return (V) body;
        }

        // Keys other than the seven are read from the inherited storage.
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "url": {
                V oldValue = (V) this.url;
                // The cast runs before the assignment, so a value of the wrong type, such as a
                // non-String for url, throws ClassCastException and leaves the field unchanged;
                // the same holds for the other six keys.
                this.url = (String) value;
                return oldValue;
            }
            case "method": {
                V oldValue = (V) this.method;
                this.method = (String) value;
                return oldValue;
            }
            case "query": {
                V oldValue = (V) this.query;
                this.query = (MapValue) value;
                return oldValue;
            }
            case "headers": {
                V oldValue = (V) this.headers;
                this.headers = (MapValue) value;
                return oldValue;
            }
            case "params": {
                V oldValue = (V) this.params;
                this.params = (MapValue) value;
                return oldValue;
            }
            case "identities": {
                V oldValue = (V) this.identities;
                this.identities = (ArrayValue) value;
                return oldValue;
            }
            case "body": {
                V oldValue = (V) this.body;
                this.body = (String) value;
                return oldValue;
            }
        }

        // Unknown keys are written to the inherited storage.
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        // Builds a new set on every call, so changing the returned set does not touch the fields.
        entries.add(new AbstractMap.SimpleEntry("url", url));
        entries.add(new AbstractMap.SimpleEntry("method", method));
        entries.add(new AbstractMap.SimpleEntry("query", query));
        entries.add(new AbstractMap.SimpleEntry("headers", headers));
        entries.add(new AbstractMap.SimpleEntry("params", params));
        entries.add(new AbstractMap.SimpleEntry("identities", identities));
        entries.add(new AbstractMap.SimpleEntry("body", body));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "url":
                // Every field key answers true, even while its value is null.
                return true;
            case "method":
                return true;
            case "query":
                return true;
            case "headers":
                return true;
            case "params":
                return true;
            case "identities":
                return true;
            case "body":
                return true;
        }

        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        // Null fields are still added, so the list always starts with seven elements.
        List<V> values = new ArrayList<>();
        values.add((V) url);
        values.add((V) method);
        values.add((V) query);
        values.add((V) headers);
        values.add((V) params);
        values.add((V) identities);
        values.add((V) body);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // For example, with three inherited entries the size is 3 + 7 = 10, whatever the fields
        // hold.
        size += 7;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused for the whole map.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs before any key is dispatched.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "url":
                // Every field key is mandatory, so removing any of the seven throws.
                throw new UnsupportedOperationException();
            case "method":
                throw new UnsupportedOperationException();
            case "query":
                throw new UnsupportedOperationException();
            case "headers":
                throw new UnsupportedOperationException();
            case "params":
                throw new UnsupportedOperationException();
            case "identities":
                throw new UnsupportedOperationException();
            case "body":
                throw new UnsupportedOperationException();
        }

        // Only inherited keys can actually be removed.
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "url");
        keys.add((K) "method");
        keys.add((K) "query");
        keys.add((K) "headers");
        keys.add((K) "params");
        keys.add((K) "identities");
        keys.add((K) "body");
        keys.addAll(super.keySet());
        // Keys come in declaration order, followed by the inherited keys; the LinkedHashSet keeps
        // that order.
        return keys.toArray((K[]) new String[keys.size()]);
    }


    public $value$HTTPRequest(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the init routine and ignores its result.
        HTTPRequest__init_(strand, self);
    }

}
