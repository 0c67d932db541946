/*
 * Represents a map value with two optional keys, authLevel and route, each held in a Java field
 * with its own presence flag, while any other key uses the inherited MapValueImpl storage. A key
 * becomes present only when putValue stores it, and remove clears both the flag and the field. So
 * get, containsKey, entrySet, values, size and getKeys all follow the flags rather than the field
 * values. The init routine, reached through $init, stores nothing, so a new value starts with
 * neither key present.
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

public class $value$HTTPTriggerConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Typed as Object, so putValue stores any value without a cast.
     */
    Object authLevel;
    /**
     * Separates a stored null authLevel from an absent one; route$isPresent does the same for
     * route.
     */
    boolean authLevel$isPresent;
    String route;
    boolean route$isPresent;

    /**
     * Strand-aware initializer with the usual resume pattern. State 0 assigns nothing and falls
     * into case 1 to exit with null. States beyond 3 save returnValue, self and state in a frame
     * and return early.
     */
    public static Object HTTPTriggerConfiguration__init_(Strand strand, MapValue self) {
        // Cancellation is checked first and raises a cancelled-future error.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            Object returnValue = null;
            int state = 0;
            // Restore locals from the saved frame when the strand resumes
            if (strand.resumeIndex > 0) {
                // Takes the topmost saved frame off the strand's frame stack.
                HTTPTriggerConfiguration__init_Frame frame = (HTTPTriggerConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
                returnValue = frame._1;
                self = frame.$__self;
                state = frame.state;
            }

            finish:
            while (true) {
                switch (state) {
                    case 0:
                        // Falls through into case 1, whose break finish ends the loop.
                        returnValue = null;
                    case 1:
                        break finish;
                    case 2:
                        break finish;
                    case 3:
                        break finish;
                    default:
                        HTTPTriggerConfiguration__init_Frame frame = new HTTPTriggerConfiguration__init_Frame();
                        frame._1 = returnValue;
                        frame.$__self = self;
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
        // Casting a non-String key throws ClassCastException, and a null key throws
        // NullPointerException at the switch.
        String fieldName = (String) key;
        switch (fieldName) {
            case "authLevel": {
                if (this.authLevel$isPresent) {
                    return (V) authLevel;
                }
                // An absent authLevel reads as null, the same as a stored null; containsKey is the
                // way to tell them apart.
                return null;
            }
            case "route": {
                if (this.route$isPresent) {
                    return (V) route;
                }
                return null;
            }
        }

        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "authLevel": {
                V oldValue = (V) authLevel;
                // No cast is applied, and any store, even of null, marks authLevel present.
                this.authLevel = value;
                this.authLevel$isPresent = true;
                return oldValue;
            }
            case "route": {
                V oldValue = (V) this.route;
                // A non-String value throws ClassCastException here, before the flag is set, so
                // route keeps its previous presence.
                this.route = (String) value;
                this.route$isPresent = true;
                return oldValue;
            }
        }

        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        // Only present keys are added, authLevel before route, ahead of the inherited entries.
        if (this.authLevel$isPresent) {
            entries.add(new AbstractMap.SimpleEntry("authLevel", authLevel));
        }

        if (this.route$isPresent) {
            entries.add(new AbstractMap.SimpleEntry("route", route));
        }

        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "authLevel":
                return this.authLevel$isPresent;
            case "route":
                return this.route$isPresent;
        }

        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        if (this.authLevel$isPresent) {
            values.add((V) authLevel);
        }

        if (this.route$isPresent) {
            values.add((V) route);
        }

        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // For example, with route stored, authLevel absent and one inherited entry, the size is 1
        // + 0 + 1 = 2; the final += 0 adds nothing because no key here is mandatory.
        int size = super.size();
        if (this.authLevel$isPresent) {
            ++size;
        }

        if (this.route$isPresent) {
            ++size;
        }

        size += 0;
        return size;
    }

    @Override
    public void clear() {
        // Clearing always throws, whatever the flags say.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check applies before either optional key or an inherited key is removed.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "authLevel": {
                // The flag is cleared first, and the returned old value is null if authLevel was
                // never stored.
                this.authLevel$isPresent = false;
                V oldValue = (V) authLevel;
                this.authLevel = null;
                return oldValue;
            }
            case "route": {
                this.route$isPresent = false;
                V oldValue = (V) this.route;
                this.route = null;
                return oldValue;
            }
        }

        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        if (this.authLevel$isPresent) {
            keys.add((K) "authLevel");
        }

        if (this.route$isPresent) {
            keys.add((K) "route");
        }

        keys.addAll(super.keySet());
        // Same order as entrySet: authLevel, then route, each only if present, then the inherited
        // keys.
        return keys.toArray((K[]) new String[keys.size()]);
    }


    public $value$HTTPTriggerConfiguration(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Calls the init routine and drops its return value.
        HTTPTriggerConfiguration__init_(strand, self);
    }

}
