/*
 * Holds a record with a string schedule and a primitive boolean runOnStartup as Java fields, with
 * other keys kept in the map inherited from MapValueImpl. Each map operation matches the two field
 * names before deferring to super, boxing runOnStartup to a Boolean on the way out and unboxing it
 * on the way in. $init runs TimerTriggerConfiguration__init_, which stores true under
 * runOnStartup. Both fields always count as present, so size adds two and remove and clear refuse
 * to drop them.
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
 * Runtime value of the TimerTriggerConfiguration record.
 */
public class $value$TimerTriggerConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    String schedule;
    /**
     * Being primitive, it reads false rather than null until a value is stored.
     */
    boolean runOnStartup;

    /**
     * Checks for cancellation, restores a saved frame when resumeIndex is above zero, and stores
     * the runOnStartup default at state 0.
     */
    public static Object TimerTriggerConfiguration__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean local2 = false;
        String local4 = null;
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the most recently pushed frame.
            TimerTriggerConfiguration__init_Frame frame = (TimerTriggerConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local4 = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                // Stored only at state 0, so a resumed call past that state keeps whatever value
                // is already set.
                MapUtils.handleMapStore(self, "runOnStartup", true);
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            // Reached only when state is outside 0 to 3; the locals and state are pushed so the
            // strand can resume.
            default:
                // Save the frame so the strand can resume here
                TimerTriggerConfiguration__init_Frame frame = new TimerTriggerConfiguration__init_Frame();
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
        String keyString = (String) key;
        switch (keyString) {
            case "schedule":
                return (V) this.schedule;
            case "runOnStartup":
                // The double cast boxes the primitive into a Boolean before it is treated as V.
                return (V) (Object) (this.runOnStartup);
            default:
                return super.get(keyString);
        }
    }

    protected V putValue(K key, V value) {
        String keyString = (String) key;
        switch (keyString) {
            case "schedule":
                String oldSchedule = this.schedule;
                this.schedule = (String) value;
                return (V) oldSchedule;
            case "runOnStartup":
                boolean oldRunOnStartup = this.runOnStartup;
                // Unboxing means the value must be a non-null Boolean: null throws
                // NullPointerException and another type fails the cast.
                this.runOnStartup = (Boolean) value;
                // The previous flag is returned boxed, never null.
                return (V) (Object) oldRunOnStartup;
            default:
                return super.putValue(key, value);
        }
    }

    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "schedule", (V) this.schedule));
        // The flag is boxed here as well, so the entry holds a Boolean.
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "runOnStartup", (V) (Object) this.runOnStartup));
        /* Record fields come first, followed by the entries held by super. */
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    public boolean containsKey(Object key) {
        String keyString = (String) key;
        switch (keyString) {
            case "schedule":
                // Both field keys report true even while schedule is still null.
                return true;
            case "runOnStartup":
                return true;
            default:
                return super.containsKey(keyString);
        }
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.schedule);
        values.add((V) (Object) this.runOnStartup);
        /* Record fields come first, followed by the values held by super. */
        values.addAll(super.values());
        return values;
    }

    public int size() {
        // Both fields always count; with one key in super the size is 3.
        return super.size() + 2;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String keyString = (String) key;
        // The freeze check runs first, so a frozen value rejects removal of any key.
        super.validateFreezeStatus();
        switch (keyString) {
            case "schedule":
                // Required fields cannot be removed, so removing either one throws.
                throw new UnsupportedOperationException();
            case "runOnStartup":
                throw new UnsupportedOperationException();
            default:
                return super.remove(keyString);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "schedule");
        keys.add((K) "runOnStartup");
        /* Record fields come first, followed by the keys held by super. */
        keys.addAll(super.keySet());
        // The array is built as String[], so the cast to K[] holds only when K is String.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$TimerTriggerConfiguration(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the record initializer and discards its result.
        TimerTriggerConfiguration__init_(strand, self);
    }
}
