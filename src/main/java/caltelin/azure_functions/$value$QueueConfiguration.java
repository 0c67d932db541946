/*
 * Holds a record with two string fields, queueName and connection, as plain Java fields, while
 * every other key goes to the map inherited from MapValueImpl. Each map operation checks the two
 * field names first and only then defers to super, so reads, writes, listings and size combine
 * both stores with the fields first. $init runs QueueConfiguration__init_ on a strand, which
 * stores the default "AzureWebJobsStorage" under connection. Both fields always count as present:
 * containsKey reports them, size adds two, and remove and clear refuse to drop them.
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

/*
 * Runtime value of the QueueConfiguration record.
 */
public class $value$QueueConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    String queueName;
    String connection;

    /**
     * Checks for cancellation, restores any frame the strand saved, then runs the step named by
     * state; a fresh call starts at state 0.
     */
    public static Object QueueConfiguration__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String local2 = null;
        String local4 = null;
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the frame, so the last frame pushed is the first
            // one restored.
            QueueConfiguration__init_Frame frame = (QueueConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local4 = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                // The default is written only at state 0, so a resumed call with a later state
                // does not overwrite connection.
                MapUtils.handleMapStore(self, "connection", "AzureWebJobsStorage");
                result = null;
            // State 0 falls through to the break; states 0 to 3 all return result, which is null
            // after state 0 or the restored value otherwise.
            case 1:
            case 2:
            case 3:
                break;
            // Reached only when state is outside 0 to 3; it pushes the locals and state onto
            // strand.frames and bumps resumeIndex for the next call.
            default:
                // Save the frame so the strand can resume here
                QueueConfiguration__init_Frame frame = new QueueConfiguration__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = local2;
                frame._4 = local4;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    public V get(Object key) {
        // The key must be a String: another type fails the cast, and a null key makes the switch
        // throw NullPointerException.
        String keyString = (String) key;
        switch (keyString) {
            case "queueName":
                return (V) this.queueName;
            case "connection":
                return (V) this.connection;
            default:
                return super.get(keyString);
        }
    }

    /**
     * Returns the field's previous value, which is null on the first write; the cast means a field
     * value must be a String or null.
     */
    protected V putValue(K key, V value) {
        String keyString = (String) key;
        switch (keyString) {
            case "queueName":
                String oldQueueName = this.queueName;
                this.queueName = (String) value;
                return (V) oldQueueName;
            case "connection":
                String oldConnection = this.connection;
                this.connection = (String) value;
                return (V) oldConnection;
            default:
                return super.putValue(key, value);
        }
    }

    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order, so callers see queueName, then connection, then
        // the entries from super.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "queueName", (V) this.queueName));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "connection", (V) this.connection));
        /* Record fields come first, followed by the entries held by super. */
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    public boolean containsKey(Object key) {
        String keyString = (String) key;
        switch (keyString) {
            case "queueName":
                // Field keys report true even while the field is still null, because the fields
                // are never removed.
                return true;
            case "connection":
                return true;
            default:
                return super.containsKey(keyString);
        }
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.queueName);
        values.add((V) this.connection);
        /* Record fields come first, followed by the values held by super. */
        values.addAll(super.values());
        return values;
    }

    public int size() {
        // Adds two for the fields whether or not they hold a value; with three extra keys in super
        // the size is 5.
        return super.size() + 2;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String keyString = (String) key;
        // The freeze check runs before the switch, so a frozen value rejects any removal first.
        super.validateFreezeStatus();
        switch (keyString) {
            case "queueName":
                // Required fields cannot be removed, so removing either one throws.
                throw new UnsupportedOperationException();
            case "connection":
                throw new UnsupportedOperationException();
            default:
                return super.remove(keyString);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "queueName");
        keys.add((K) "connection");
        /* Record fields come first, followed by the keys held by super. */
        keys.addAll(super.keySet());
        // The array is built as String[], so the cast to K[] holds only when K is String.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$QueueConfiguration(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the record initializer and discards its result.
        QueueConfiguration__init_(strand, self);
    }
}
