/*
 * Makes a record map whose single optional string field "name" lives in a Java field with a
 * presence flag, while every other key lives in the inherited backing map. Each map operation
 * checks for "name" first and otherwise defers to the superclass, so views and key arrays put
 * "name" ahead of the backing entries. The clear method is refused, and remove is the only way to
 * make "name" absent again. Creating a value and then calling $init runs a resumable init routine
 * that stores nothing and returns null.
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

/**
 * Value of the `BindingNameConfiguration` record type; the optional `name` field is kept
 * outside the backing map.
 *
 * @param <K> Type parameter of the Ballerina map type.
 * @param <V> Type parameter of the Ballerina map constraint type.
 */
public class $value$BindingNameConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Holds the value only; null here is ambiguous without the flag below.
     */
    String name;
    /**
     * Separates an absent name from one set to null: get returns null in both cases, but
     * containsKey, size and the views count the key only while this is true.
     */
    boolean name$isPresent;

    /**
     * A fresh call starts at state 0, sets the result to null and falls through to case 1's break;
     * a resumed call first pops its saved frame and restores result, self and state.
     */
    public static Object BindingNameConfiguration__init_(Strand strand, MapValue self) {
        // The cancellation check comes before any frame is popped, so a cancelled strand leaves
        // strand.frames untouched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $result = null;
        int state = 0;
        // A positive resumeIndex means an earlier suspension pushed a frame; the pre-decrement
        // reads that top slot and removes it.
        if (strand.resumeIndex > 0) {
            BindingNameConfiguration__init_Frame frame =
                    (BindingNameConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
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
                BindingNameConfiguration__init_Frame frame = new BindingNameConfiguration__init_Frame();

                frame._1 = $result;
                frame.$__self = self;
                frame.state = state;

                // The post-increment pairs with the pre-decrement above, so the next call on this
                // strand reads this same slot back.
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
        // A non-string key throws ClassCastException, and a null key makes the string switch throw
        // NullPointerException.
        String k = (String)key;

        switch (k) {
            case "name":
                // An absent name returns null, the same as a name stored as null.
                if (!this.name$isPresent) {
                    return null;
                }
                return (V)this.name;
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
            case "name":
                V oldVal = (V)this.name;
                // A non-string value throws ClassCastException here, before the flag is set.
                this.name = (String)value;
                // Any put, even of null, marks the field present, and the returned old value is
                // null both when it was absent and when it held null.
                this.name$isPresent = true;
                return oldVal;
        }

        return super.putValue(key, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order; with name "a" and backing key x, iteration yields
        // name, then x.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();

        if (this.name$isPresent) {
            entries.add(new AbstractMap.SimpleEntry<K, V>((K)"name", (V)this.name));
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
            case "name":
                return this.name$isPresent;
        }

        return super.containsKey(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();

        if (this.name$isPresent) {
            values.add((V)this.name);
        }

        values.addAll(super.values());
        return values;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        // With two backing entries and name present the result is 3; with name absent it stays 2.
        int size = super.size();

        if (this.name$isPresent) {
            size += 1;
        }

        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        // Always throws; use remove("name") to drop the field.
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public V remove(Object key) {
        String k = (String)key;

        // Runs before the switch, so the check covers "name" as well as backing keys.
        super.validateFreezeStatus();

        switch (k) {
            case "name":
                // Clears the flag and the field together, keeping containsKey, size and the views
                // consistent.
                this.name$isPresent = false;
                V oldVal = (V)this.name;
                this.name = null;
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

        if (this.name$isPresent) {
            fields.add((K)"name");
        }

        fields.addAll(super.keySet());
        // The array is created as String[] and cast, so every key returned is a string.
        return (K[]) fields.toArray(new String[fields.size()]);
    }
    public $value$BindingNameConfiguration(BType type) {
        super(type);
    }
    /**
     * Runs the init routine on self and discards its null result.
     */
    public static void $init(Strand strand, MapValue self) {
        BindingNameConfiguration__init_(strand, self);
    }
}
