/*
 * Makes a record map whose single optional field "value" holds an ArrayValue in a Java field
 * paired with a presence flag, while other keys go to the inherited backing map. Each map method
 * checks "value" first and otherwise defers to the superclass, so views and key arrays list
 * "value" ahead of backing entries. The clear method always throws, so remove is how "value"
 * becomes absent again. $init runs a resumable init routine that stores nothing and returns null.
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

/**
 * Value of the `BytesOutputBinding` record type; the optional `value` field is kept
 * outside the backing map.
 *
 * @param <K> Type parameter of the Ballerina map type.
 * @param <V> Type parameter of the Ballerina map constraint type.
 */
public class $value$BytesOutputBinding<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Holds the array only; null here can mean absent or stored as null, so the flag below
     * decides.
     */
    ArrayValue value;
    /**
     * Only this flag makes containsKey, size and the views count "value"; get returns null when it
     * is false.
     */
    boolean value$isPresent;

    /**
     * A fresh call reaches case 0, sets the result to null and falls through to break; a resumed
     * call first pops its frame and restores result, self and state.
     */
    public static Object BytesOutputBinding__init_(Strand strand, MapValue self) {
        // Throws before touching strand.frames, so cancellation leaves any saved frame in place.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $result = null;
        int state = 0;
        // resumeIndex counts saved frames; the pre-decrement takes the top one.
        if (strand.resumeIndex > 0) {
            BytesOutputBinding__init_Frame frame = (BytesOutputBinding__init_Frame) strand.frames[--strand.resumeIndex];
            $result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $result = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Unknown state: push the frame back onto the strand
                BytesOutputBinding__init_Frame frame = new BytesOutputBinding__init_Frame();

                frame._1 = $result;
                frame.$__self = self;
                frame.state = state;

                // Post-increment mirrors the pop above, so a later call on this strand restores
                // this frame.
                strand.frames[strand.resumeIndex++] = frame;
                return $result;
        }
        return $result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public V get(Object key) {
        // A non-string key throws ClassCastException and a null key throws NullPointerException in
        // the switch.
        String k = (String)key;

        switch (k) {
            case "value":
                // Absent and null-valued both return null here; containsKey tells them apart.
                if (!this.value$isPresent) {
                    return null;
                }
                return (V)this.value;
        }

        return super.get(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected V putValue(K key, V value) {
        String k = (String)key;

        switch (k) {
            case "value":
                V oldVal = (V)this.value;
                // A value that is not an ArrayValue throws ClassCastException before the flag is
                // set.
                this.value = (ArrayValue)value;
                // Any put, including null, marks the field present.
                this.value$isPresent = true;
                return oldVal;
        }

        return super.putValue(key, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order puts "value" first, then backing entries in the superclass's order.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();

        if (this.value$isPresent) {
            entries.add(new AbstractMap.SimpleEntry<K, V>((K)"value", (V)this.value));
        }

        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsKey(Object key) {
        String k = (String)key;

        switch (k) {
            case "value":
                return this.value$isPresent;
        }

        return super.containsKey(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();

        if (this.value$isPresent) {
            values.add((V)this.value);
        }

        values.addAll(super.values());
        return values;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        int size = super.size();

        // With one backing entry and value present the result is 2; with value absent it is 1.
        if (this.value$isPresent) {
            size += 1;
        }

        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        // Always throws; remove("value") is the supported way to drop the field.
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public V remove(Object key) {
        String k = (String)key;

        // The check runs before the switch, so it covers "value" too.
        super.validateFreezeStatus();

        switch (k) {
            case "value":
                // Flag and field are cleared together so later size and containsKey calls stay
                // consistent.
                this.value$isPresent = false;
                V oldVal = (V)this.value;
                this.value = null;
                return oldVal;
        }

        return super.remove(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public K[] getKeys() {
        Set<K> fields = new LinkedHashSet<>();

        if (this.value$isPresent) {
            fields.add((K)"value");
        }

        fields.addAll(super.keySet());
        // Keys are copied into a String[] and cast, so callers receive strings.
        return (K[]) fields.toArray(new String[fields.size()]);
    }
    public $value$BytesOutputBinding(BType type) {
        super(type);
    }
    /**
     * Runs the init routine and discards its null result.
     */
    public static void $init(Strand strand, MapValue self) {
        BytesOutputBinding__init_(strand, self);
    }
}
