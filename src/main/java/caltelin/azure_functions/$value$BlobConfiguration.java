/*
 * Makes a record map whose two required string fields, path and connection, are held in Java
 * fields with no presence flags, while other keys go to the inherited backing map. Because nothing
 * tracks absence, containsKey, size, entrySet, values and getKeys always report both keys, listed
 * path then connection ahead of backing entries, even while a value is still null. Removing either
 * key or clearing the map throws. After construction, $init runs a resumable init routine whose
 * first state writes the default string for connection into self through MapUtils.handleMapStore.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Value of the `BlobConfiguration` record type; the required `path` and `connection` fields are kept
 * outside the backing map.
 *
 * @param <K> Type parameter of the Ballerina map type.
 * @param <V> Type parameter of the Ballerina map constraint type.
 */
public class $value$BlobConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Stays null until stored; get then returns null while containsKey still says true.
     */
    String path;
    String connection;

    /**
     * Resumable like the other record inits, but its state 0 also stores the default connection
     * before returning null.
     */
    public static Object BlobConfiguration__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String _2 = null;
        String _4 = null;
        Object $ret = null;
        int state = 0;
        // A saved frame exists only after a suspension; popping it restores the result, self, the
        // two locals and the state.
        if (strand.resumeIndex > 0) {
            BlobConfiguration__init_Frame frame = (BlobConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            $ret = frame._1;
            self = frame.$__self;
            _2 = frame._2;
            _4 = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Default connection setting for the blob binding
                MapUtils.handleMapStore(self, "connection", "AzureWebJobsStorage");
                // Case 0 falls through to case 1's break; a resumed call in states 1 to 3 skips
                // the default store.
                $ret = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Unknown state: push the frame back onto the strand
                BlobConfiguration__init_Frame frame = new BlobConfiguration__init_Frame();

                frame._1 = $ret;
                frame.$__self = self;
                frame._2 = _2;
                frame._4 = _4;
                frame.state = state;

                // Post-increment matches the pre-decrement pop at the top, so the next call on
                // this strand restores this frame.
                strand.frames[strand.resumeIndex++] = frame;
                return $ret;
        }
        return $ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public V get(Object key) {
        String k = (String)key;

        // No presence check: a field that was never set returns null rather than falling back to
        // the backing map.
        switch (k) {
            case "connection":
                return (V)this.connection;
            case "path":
                return (V)this.path;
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
            // The old value is returned, and a non-string value throws ClassCastException.
            case "connection":
                V oldVal = (V)this.connection;
                this.connection = (String)value;
                return oldVal;
            case "path":
                oldVal = (V)this.path;
                this.path = (String)value;
                return oldVal;
        }

        return super.putValue(key, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        // Both entries are always added, so a value whose path was never set still yields a path
        // entry with a null value.
        entries.add(new AbstractMap.SimpleEntry<K, V>((K)"path", (V)this.path));
        entries.add(new AbstractMap.SimpleEntry<K, V>((K)"connection", (V)this.connection));
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsKey(Object key) {
        String k = (String)key;

        // Both required keys are reported present regardless of their current values.
        switch (k) {
            case "connection":
                return true;
            case "path":
                return true;
        }

        return super.containsKey(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V)this.path);
        values.add((V)this.connection);
        values.addAll(super.values());
        return values;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        int size = super.size();
        // Adds the two fixed fields, so an empty backing map gives a size of 2.
        size += 2;
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public V remove(Object key) {
        String k = (String)key;
        // Runs before the switch, so it applies to every key, required or not.
        super.validateFreezeStatus();

        switch (k) {
            // Neither required key can be removed; only backing-map keys reach super.remove.
            case "connection":
                throw new UnsupportedOperationException();
            case "path":
                throw new UnsupportedOperationException();
        }

        return super.remove(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public K[] getKeys() {
        Set<K> fields = new LinkedHashSet<>();
        // The fixed order is path, connection, then backing keys; the array is built as String[]
        // and cast.
        fields.add((K)"path");
        fields.add((K)"connection");
        fields.addAll(super.keySet());
        return (K[]) fields.toArray(new String[fields.size()]);
    }
    public $value$BlobConfiguration(BType type) {
        super(type);
    }
    /**
     * Runs the init routine, which sets the default connection, and discards its null result.
     */
    public static void $init(Strand strand, MapValue self) {
        BlobConfiguration__init_(strand, self);
    }
}
