/*
 * Holds a record of three string fields, accountSidSetting, authTokenSetting and fromNumber, as
 * Java fields beside the open map inherited from MapValueImpl. Every map operation tests the three
 * field names before deferring to super, and the listing methods put the fields first in
 * declaration order. $init runs TwilioSmsConfiguration__init_, which fills the two setting fields
 * with default setting names and leaves fromNumber null. All three fields always count as present,
 * so size adds three and remove and clear refuse to drop them.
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
 * Runtime value of the TwilioSmsConfiguration record.
 */
public class $value$TwilioSmsConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    String accountSidSetting;
    String authTokenSetting;
    String fromNumber;

    /**
     * Checks for cancellation, restores a saved frame, and writes the two defaults at state 0,
     * where a fresh call starts.
     */
    public static Object TwilioSmsConfiguration__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String local2 = null;
        String local4 = null;
        String local5 = null;
        String local7 = null;
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes
        if (strand.resumeIndex > 0) {
            // Frames are pushed and popped like a stack on strand.frames, with resumeIndex marking
            // the top.
            TwilioSmsConfiguration__init_Frame frame = (TwilioSmsConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local4 = frame._4;
            local5 = frame._5;
            local7 = frame._7;
            state = frame.state;
        }

        switch (state) {
            case 0:
                // Both defaults are written only at state 0, so a resumed call with a later state
                // keeps the current values.
                MapUtils.handleMapStore(self, "accountSidSetting", "AzureWebJobsTwilioAccountSid");
                MapUtils.handleMapStore(self, "authTokenSetting", "AzureWebJobsTwilioAuthToken");
                // Falls through to the break; states 0 to 3 all return result.
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            // Reached only when state is outside 0 to 3; all four locals go into the frame
            // together with the state.
            default:
                // Save the frame so the strand can resume here
                TwilioSmsConfiguration__init_Frame frame = new TwilioSmsConfiguration__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = local2;
                frame._4 = local4;
                frame._5 = local5;
                frame._7 = local7;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    public V get(Object key) {
        // The key must be a non-null String, or the cast or the switch throws.
        String keyString = (String) key;
        switch (keyString) {
            case "accountSidSetting":
                return (V) this.accountSidSetting;
            case "authTokenSetting":
                return (V) this.authTokenSetting;
            case "fromNumber":
                // fromNumber reads null until it is set, since the initializer gives it no
                // default.
                return (V) this.fromNumber;
            default:
                return super.get(keyString);
        }
    }

    /**
     * Returns the field's previous value; writes to any other key go to super's map.
     */
    protected V putValue(K key, V value) {
        String keyString = (String) key;
        switch (keyString) {
            case "accountSidSetting":
                String oldAccountSidSetting = this.accountSidSetting;
                this.accountSidSetting = (String) value;
                return (V) oldAccountSidSetting;
            case "authTokenSetting":
                String oldAuthTokenSetting = this.authTokenSetting;
                this.authTokenSetting = (String) value;
                return (V) oldAuthTokenSetting;
            case "fromNumber":
                String oldFromNumber = this.fromNumber;
                this.fromNumber = (String) value;
                return (V) oldFromNumber;
            default:
                return super.putValue(key, value);
        }
    }

    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // The LinkedHashSet keeps the order accountSidSetting, authTokenSetting, fromNumber, then
        // super's entries.
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "accountSidSetting", (V) this.accountSidSetting));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "authTokenSetting", (V) this.authTokenSetting));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "fromNumber", (V) this.fromNumber));
        /* Record fields come first, followed by the entries held by super. */
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    public boolean containsKey(Object key) {
        String keyString = (String) key;
        switch (keyString) {
            case "accountSidSetting":
                return true;
            case "authTokenSetting":
                return true;
            case "fromNumber":
                // True even while fromNumber is still null.
                return true;
            default:
                return super.containsKey(keyString);
        }
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.accountSidSetting);
        values.add((V) this.authTokenSetting);
        values.add((V) this.fromNumber);
        /* Record fields come first, followed by the values held by super. */
        values.addAll(super.values());
        return values;
    }

    public int size() {
        // The fields count as three whatever they hold; with no extra keys the size is 3.
        return super.size() + 3;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String keyString = (String) key;
        // The freeze check runs before the switch, so a frozen value rejects removal first.
        super.validateFreezeStatus();
        switch (keyString) {
            case "accountSidSetting":
                // None of the three fields can be removed; each one throws.
                throw new UnsupportedOperationException();
            case "authTokenSetting":
                throw new UnsupportedOperationException();
            case "fromNumber":
                throw new UnsupportedOperationException();
            default:
                return super.remove(keyString);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "accountSidSetting");
        keys.add((K) "authTokenSetting");
        keys.add((K) "fromNumber");
        /* Record fields come first, followed by the keys held by super. */
        keys.addAll(super.keySet());
        // The array is built as String[], so the cast to K[] holds only when K is String.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$TwilioSmsConfiguration(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the record initializer and discards its result.
        TwilioSmsConfiguration__init_(strand, self);
    }
}
