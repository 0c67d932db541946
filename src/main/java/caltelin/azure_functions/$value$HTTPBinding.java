/*
 * Represents a map value whose two named keys, statusCode and payload, live in Java fields instead
 * of the inherited MapValueImpl storage, while any other key falls through to that storage. Reads,
 * writes, membership, iteration, size and removal are all overridden so the field keys and the
 * inherited entries look like one map, with the field keys listed first. statusCode always counts
 * as present, but payload counts only once stored, as tracked by payload$isPresent. The init
 * routine, reached through $init, stores 200 as statusCode through the map store path.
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
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$HTTPBinding<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Kept as a primitive long, so get, values and entrySet box it, and a new instance reads 0
     * until init stores 200.
     */
    long statusCode;
    String payload;
    /**
     * Tells a stored null payload apart from an absent one; get, containsKey, entrySet, values,
     * size and getKeys all check it.
     */
    boolean payload$isPresent;

    /**
     * Runs the initializer on a strand that can suspend and resume. Locals live in slot variables,
     * and state picks where to continue. State 0 does the work and then falls into case 1 to leave
     * the loop, and states 1 to 3 leave at once. Any other state saves the locals in a new frame
     * and returns, so a later call can resume from them.
     */
    public static Object HTTPBinding__init_(Strand strand, MapValue self) {
        // A cancelled strand gets a cancelled-future error before any field is touched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            long slot2 = 0;
            String slot4 = null;
            Object returnValue = null;
            int state = 0;
            // Restore locals from the saved frame when the strand resumes
            if (strand.resumeIndex > 0) {
                // Pre-decrementing resumeIndex pops the topmost frame, which pairs with the
                // post-increment push in the default branch.
                HTTPBinding__init_Frame frame = (HTTPBinding__init_Frame) strand.frames[--strand.resumeIndex];
                returnValue = frame._1;
                self = frame.$__self;
                slot2 = frame._2;
                slot4 = frame._4;
                state = frame.state;
            }

            finish:
            while (true) {
                switch (state) {
                    case 0:
                        // Stores the default through MapUtils.handleMapStore rather than assigning
                        // the field.
                        MapUtils.handleMapStore(self, "statusCode", 200L);
                        // With no break here, control falls into case 1, whose break finish ends
                        // the loop.
                        returnValue = null;
                    case 1:
                        break finish;
                    case 2:
                        break finish;
                    case 3:
                        break finish;
                    default:
                        HTTPBinding__init_Frame frame = new HTTPBinding__init_Frame();
                        frame._1 = returnValue;
                        frame.$__self = self;
                        frame._2 = slot2;
                        frame._4 = slot4;
                        frame.state = state;
                        strand.frames[strand.resumeIndex++] = frame;
                        return returnValue;
                }
            }

            return returnValue;
        }
    }

    @Override
    public V get(Object key) {
        // The key is cast to String, so a non-String key throws ClassCastException, and a null key
        // makes the switch throw NullPointerException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "statusCode":
                // Always answers with a boxed value, even before any store, for example 0 on a
                // fresh instance.
                return (V) (Long) statusCode;
            case "payload": {
                if (this.payload$isPresent) {
                    return (V) payload;
                }
                // An absent payload reads as null, the same as a stored null, so only containsKey
                // tells the two apart.
                return null;
            }
        }

        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "statusCode": {
                V oldValue = (V) (Long) this.statusCode;
                // TypeChecker.anyToInt turns the incoming value into a long before it is stored.
                this.statusCode = TypeChecker.anyToInt(value);
                return oldValue;
            }
            case "payload": {
                V oldValue = (V) this.payload;
                this.payload = (String) value;
                // Any store to payload, even of null, marks it present.
                this.payload$isPresent = true;
                return oldValue;
            }
        }

        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        // Field entries go in first, so iteration yields statusCode, then payload if present, then
        // the inherited entries.
        entries.add(new AbstractMap.SimpleEntry("statusCode", statusCode));
        if (this.payload$isPresent) {
            entries.add(new AbstractMap.SimpleEntry("payload", payload));
        }

        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "statusCode":
                return true;
            case "payload":
                return this.payload$isPresent;
        }

        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) (Long) statusCode);
        if (this.payload$isPresent) {
            values.add((V) payload);
        }

        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // For example, with payload present and two inherited entries, the size is 2 + 1 + 1 = 4,
        // because statusCode always adds one.
        int size = super.size();
        if (this.payload$isPresent) {
            ++size;
        }

        ++size;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright, for field keys and inherited keys alike.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs before the key switch, so it covers field keys and inherited keys
        // alike.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "statusCode":
                // statusCode is mandatory and can never be removed.
                throw new UnsupportedOperationException();
            case "payload": {
                // Removal drops the flag and the field and returns the old value, which is null if
                // payload was never stored.
                this.payload$isPresent = false;
                V oldValue = (V) this.payload;
                this.payload = null;
                return oldValue;
            }
        }

        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "statusCode");
        if (this.payload$isPresent) {
            keys.add((K) "payload");
        }

        keys.addAll(super.keySet());
        // Uses the same order as entrySet, and the LinkedHashSet both keeps that order and drops
        // duplicate keys.
        return keys.toArray((K[]) new String[keys.size()]);
    }


    public $value$HTTPBinding(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Delegates to the init routine and discards its return value.
        HTTPBinding__init_(strand, self);
    }

}
