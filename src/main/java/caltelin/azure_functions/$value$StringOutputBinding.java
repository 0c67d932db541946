/*
 * Holds a record with one optional string field, value, beside the open map inherited from
 * MapValueImpl. value$isPresent tracks whether the field is set: putValue turns it on, remove
 * turns it off, and get, containsKey, entrySet, values, getKeys and size skip the field while it
 * is off. Other keys go straight to super. The initializer stores no defaults, so the field starts
 * absent.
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
 * Runtime value of the StringOutputBinding record.
 */
public class $value$StringOutputBinding<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    String value;
    /**
     * True only between a putValue and the next remove of "value"; the field's own null cannot
     * tell absent from set to null.
     */
    boolean value$isPresent;

    /**
     * Checks for cancellation and restores a saved frame if resumeIndex is above zero; state 0
     * only sets a null result because there are no defaults to store.
     */
    public static Object StringOutputBinding__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes
        if (strand.resumeIndex > 0) {
            StringOutputBinding__init_Frame frame = (StringOutputBinding__init_Frame) strand.frames[--strand.resumeIndex];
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
            // Reached only for a state outside 0 to 3; it saves result, self and state so the
            // strand can resume.
            default:
                // Save the frame so the strand can resume here
                StringOutputBinding__init_Frame frame = new StringOutputBinding__init_Frame();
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
            case "value":
                // An absent field reads as null, the same as a field explicitly set to null.
                if (!this.value$isPresent) {
                    return null;
                }
                return (V) this.value;
            default:
                return super.get(keyString);
        }
    }

    protected V putValue(K key, V value) {
        String keyString = (String) key;
        switch (keyString) {
            case "value":
                String oldValue = this.value;
                this.value = (String) value;
                // Any write marks the field present, even when the value is null.
                this.value$isPresent = true;
                return (V) oldValue;
            default:
                return super.putValue(key, value);
        }
    }

    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // The field's entry appears only while it is present, ahead of super's entries.
        if (this.value$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) "value", (V) this.value));
        }
        /* Record fields come first, followed by the entries held by super. */
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    public boolean containsKey(Object key) {
        String keyString = (String) key;
        switch (keyString) {
            case "value":
                // Reports presence, not whether the stored value is non-null.
                return this.value$isPresent;
            default:
                return super.containsKey(keyString);
        }
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        if (this.value$isPresent) {
            values.add((V) this.value);
        }
        /* Record fields come first, followed by the values held by super. */
        values.addAll(super.values());
        return values;
    }

    public int size() {
        // Counts the field as one only while it is present; with two keys in super the size is 3
        // while value is set and 2 after it is removed.
        return super.size()
                            + (this.value$isPresent ? 1 : 0)
                            + 0;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String keyString = (String) key;
        super.validateFreezeStatus();
        switch (keyString) {
            case "value":
                // Unlike a required field this one can be removed: the flag is cleared and the old
                // value returned, which is null if it was never set.
                this.value$isPresent = false;
                String oldValue = this.value;
                this.value = null;
                return (V) oldValue;
            default:
                return super.remove(keyString);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        if (this.value$isPresent) {
            keys.add((K) "value");
        }
        /* Record fields come first, followed by the keys held by super. */
        keys.addAll(super.keySet());
        // The array is built as String[], so the cast to K[] holds only when K is String.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$StringOutputBinding(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the record initializer and discards its null result.
        StringOutputBinding__init_(strand, self);
    }
}
