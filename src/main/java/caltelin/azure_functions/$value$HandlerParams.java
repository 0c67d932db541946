/*
 * Represents a map value with four fixed keys, request, response, pure and result, kept in Java
 * fields, while any other key uses the inherited MapValueImpl storage. All four always count as
 * present: containsKey returns true, size adds four, entrySet, values and getKeys list them first,
 * and remove refuses them. The init routine, reached through $init, sets pure to false. It also
 * sets result to a JSON-typed map holding an empty Outputs map and an empty Logs array. Until init
 * runs, result is null; request and response stay null until stored.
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
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$HandlerParams<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    ObjectValue request;
    ObjectValue response;
    /**
     * A primitive, so it reads as false even before init; get and values box it.
     */
    boolean pure;
    /**
     * Typed as Object, so any value can be stored; init puts the Outputs and Logs mapping here.
     */
    Object result;

    /**
     * Initializer in the strand suspend and resume pattern. All slot locals and the state are
     * restored from a popped frame when resumeIndex is nonzero. They are saved into a new frame
     * when state falls outside 0 to 3. State 0 builds the defaults and then falls into case 1 to
     * exit.
     */
    public static Object HandlerParams__init_(Strand strand, MapValue self) {
        // A cancelled strand throws a cancelled-future error instead of initializing.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            boolean slot2 = false;
            String slot4 = null;
            Object slot5 = null;
            MapValue slot6 = null;
            MapValue slot8 = null;
            String slot12 = null;
            ArrayValue slot13 = null;
            long slot14 = 0;
            String slot16 = null;
            String slot19 = null;
            Object returnValue = null;
            int state = 0;
            // Restore locals from the saved frame when the strand resumes
            if (strand.resumeIndex > 0) {
                // Pre-decrementing resumeIndex pops the frame that the default branch pushed.
                HandlerParams__init_Frame frame = (HandlerParams__init_Frame) strand.frames[--strand.resumeIndex];
                returnValue = frame._1;
                self = frame.$__self;
                slot2 = frame._2;
                slot4 = frame._4;
                slot5 = frame._5;
                slot6 = frame._6;
                slot8 = frame._8;
                slot12 = frame._12;
                slot13 = frame._13;
                slot14 = frame._14;
                slot16 = frame._16;
                slot19 = frame._19;
                state = frame.state;
            }

            finish:
            while (true) {
                switch (state) {
                    case 0:
                        // Sets pure to false through the map store path instead of assigning the
                        // field.
                        MapUtils.handleMapStore(self, "pure", false);
                        // The outer mapping is typed as a map of JSON, so the Outputs and Logs
                        // members are JSON values.
                        MapValue resultMapping = new MapValueImpl(new BMapType(BTypes.typeJSON));
                        MapUtils.handleMapStore(resultMapping, "Outputs", new MapValueImpl(new BMapType(BTypes.typeJSON)));
                        // Logs starts as an empty JSON array and Outputs as an empty JSON map.
                        MapUtils.handleMapStore(resultMapping, "Logs", new ArrayValueImpl(new BArrayType(BTypes.typeJSON, -1), -1L));
                        // result is stored last, already holding both Outputs and Logs.
                        MapUtils.handleMapStore(self, "result", resultMapping);
                        // Without a break, control falls into case 1 and leaves the loop.
                        returnValue = null;
                    case 1:
                        break finish;
                    case 2:
                        break finish;
                    case 3:
                        break finish;
                    default:
                        HandlerParams__init_Frame frame = new HandlerParams__init_Frame();
                        frame._1 = returnValue;
                        frame.$__self = self;
                        frame._2 = slot2;
                        frame._4 = slot4;
                        frame._5 = slot5;
                        frame._6 = slot6;
                        frame._8 = slot8;
                        frame._12 = slot12;
                        frame._13 = slot13;
                        frame._14 = slot14;
                        frame._16 = slot16;
                        frame._19 = slot19;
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
        // A non-String key throws ClassCastException, and a null key throws NullPointerException
        // at the switch.
        String fieldName = (String) key;
        switch (fieldName) {
            case "request":
                return (V) request;
            case "response":
                return (V) response;
            case "pure":
                // pure is boxed on every read.
                return (V) (Boolean) pure;
            case "result":
                return (V) result;
        }

        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "request": {
                V oldValue = (V) this.request;
                // A value that is not an ObjectValue throws ClassCastException before the
                // assignment, so request keeps its old value; response behaves the same way.
                this.request = (ObjectValue) value;
                return oldValue;
            }
            case "response": {
                V oldValue = (V) this.response;
                this.response = (ObjectValue) value;
                return oldValue;
            }
            case "pure": {
                V oldValue = (V) (Boolean) this.pure;
                // The Boolean cast is followed by unboxing, so a null value throws
                // NullPointerException, a non-Boolean throws ClassCastException, and in both cases
                // pure keeps its old value.
                this.pure = (Boolean) value;
                return oldValue;
            }
            case "result": {
                V oldValue = (V) result;
                // Stored without any cast, so result can hold any value.
                this.result = value;
                return oldValue;
            }
        }

        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Field entries come first, in the order request, response, pure, result, even when a
        // field is null.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry("request", request));
        entries.add(new AbstractMap.SimpleEntry("response", response));
        entries.add(new AbstractMap.SimpleEntry("pure", pure));
        entries.add(new AbstractMap.SimpleEntry("result", result));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "request":
                return true;
            case "response":
                return true;
            case "pure":
                return true;
            case "result":
                return true;
        }

        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        // Always starts with four elements, including nulls and the boxed pure.
        List<V> values = new ArrayList<>();
        values.add((V) request);
        values.add((V) response);
        values.add((V) (Boolean) pure);
        values.add((V) result);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // For example, with two inherited entries the size is 2 + 4 = 6.
        size += 4;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused for every key.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check comes before the key switch.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "request":
                // All four field keys are mandatory, so each removal throws.
                throw new UnsupportedOperationException();
            case "response":
                throw new UnsupportedOperationException();
            case "pure":
                throw new UnsupportedOperationException();
            case "result":
                throw new UnsupportedOperationException();
        }

        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "request");
        keys.add((K) "response");
        keys.add((K) "pure");
        keys.add((K) "result");
        keys.addAll(super.keySet());
        // The four field keys come first, then the inherited keys, with duplicates dropped by the
        // LinkedHashSet.
        return keys.toArray((K[]) new String[keys.size()]);
    }


    public $value$HandlerParams(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the init routine, and its return value is ignored.
        HandlerParams__init_(strand, self);
    }

}
