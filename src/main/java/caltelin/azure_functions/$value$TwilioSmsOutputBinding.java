/*
 * Holds a record with two optional string fields, to and body, beside the open map inherited from
 * MapValueImpl. Each field has its own presence flag: putValue sets it, remove clears it, and get,
 * containsKey, entrySet, values, getKeys and size leave the field out while its flag is off. Keys
 * other than the two field names go to super. The initializer stores no defaults, so both fields
 * start absent.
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
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/*
 * Runtime value of the TwilioSmsOutputBinding record.
 */
public class $value$TwilioSmsOutputBinding<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    String to;
    /**
     * Tracks whether to has been set since its last removal; to itself may hold null while
     * present.
     */
    boolean to$isPresent;
    String body;
    boolean body$isPresent;

    /**
     * Checks for cancellation and restores a saved frame if there is one; state 0 just returns
     * null because there are no defaults.
     */
    public static Object TwilioSmsOutputBinding__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes
        if (strand.resumeIndex > 0) {
            TwilioSmsOutputBinding__init_Frame frame = (TwilioSmsOutputBinding__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }

        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            // Reached only for a state outside 0 to 3; result, self and state are saved for the
            // resume.
            default:
                // Save the frame so the strand can resume here
                TwilioSmsOutputBinding__init_Frame frame = new TwilioSmsOutputBinding__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    public V get(Object key) {
        String keyString = (String) key;
        switch (keyString) {
            case "to":
                // An absent field reads as null, so get alone cannot tell absent from set to null;
                // containsKey can.
                if (!this.to$isPresent) {
                    return null;
                }
                return (V) this.to;
            case "body":
                if (!this.body$isPresent) {
                    return null;
                }
                return (V) this.body;
            default:
                return super.get(keyString);
        }
    }

    protected V putValue(K key, V value) {
        String keyString = (String) key;
        switch (keyString) {
            case "to":
                String oldTo = this.to;
                this.to = (String) value;
                // Any write marks the field present, including a write of null.
                this.to$isPresent = true;
                return (V) oldTo;
            case "body":
                String oldBody = this.body;
                this.body = (String) value;
                this.body$isPresent = true;
                return (V) oldBody;
            default:
                return super.putValue(key, value);
        }
    }

    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // Only present fields are listed, to before body, then super's entries.
        if (this.to$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) "to", (V) this.to));
        }
        if (this.body$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) "body", (V) this.body));
        }
        /* Record fields come first, followed by the entries held by super. */
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    public boolean containsKey(Object key) {
        String keyString = (String) key;
        switch (keyString) {
            case "to":
                // Reports the flag, not whether the value is non-null.
                return this.to$isPresent;
            case "body":
                return this.body$isPresent;
            default:
                return super.containsKey(keyString);
        }
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        if (this.to$isPresent) {
            values.add((V) this.to);
        }
        if (this.body$isPresent) {
            values.add((V) this.body);
        }
        /* Record fields come first, followed by the values held by super. */
        values.addAll(super.values());
        return values;
    }

    public int size() {
        // Each present field adds one: with to set, body removed and one key in super, the size is
        // 2.
        return super.size()
                            + (this.to$isPresent ? 1 : 0)
                            + (this.body$isPresent ? 1 : 0)
                            + 0;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String keyString = (String) key;
        // The freeze check runs before any flag or value changes.
        super.validateFreezeStatus();
        switch (keyString) {
            case "to":
                // Clearing both the flag and the value returns the field to its absent state; the
                // old value comes back, null if it was never set.
                this.to$isPresent = false;
                String oldTo = this.to;
                this.to = null;
                return (V) oldTo;
            case "body":
                this.body$isPresent = false;
                String oldBody = this.body;
                this.body = null;
                return (V) oldBody;
            default:
                return super.remove(keyString);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        // Only present field names are added, ahead of super's keys.
        if (this.to$isPresent) {
            keys.add((K) "to");
        }
        if (this.body$isPresent) {
            keys.add((K) "body");
        }
        /* Record fields come first, followed by the keys held by super. */
        keys.addAll(super.keySet());
        // The array is built as String[], so the cast to K[] holds only when K is String.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$TwilioSmsOutputBinding(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the record initializer and discards its null result.
        TwilioSmsOutputBinding__init_(strand, self);
    }
}
