/*
 * Holds Cosmos DB output settings as a record-shaped map. Three required strings always count as
 * present, and five optional keys are gated by isPresent flags. Any other key falls through to the
 * inherited MapValueImpl storage. Three of the optional fields are Java primitives (two booleans
 * and a long), so get, entrySet and values box them with Boolean.valueOf or Long.valueOf on every
 * read. The map views (get, containsKey, entrySet, values, size, getKeys) agree on a single key
 * order and test the same flags. The static init routine saves or restores its state on the
 * strand's frame stack.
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$CosmosDBOutputConfiguration<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * The three flagless fields (connectionStringSetting, databaseName, collectionName) are always
     * reported present: containsKey returns true, size adds 3, and remove throws for them.
     */
    String connectionStringSetting;

    String databaseName;

    String collectionName;

    /**
     * As a primitive this field defaults to false and cannot hold null, so only its flag separates
     * "absent" from "set to false".
     */
    boolean createIfNotExists;

    boolean createIfNotExists$isPresent = false;

    /**
     * Defaults to 0. As with the booleans, the flag alone tells an unset throughput from an
     * explicit 0.
     */
    long collectionThroughput;

    boolean collectionThroughput$isPresent = false;

    /**
     * Unlike the input configuration's Object partition key, this one is cast to String on put.
     */
    String partitionKey;

    boolean partitionKey$isPresent = false;

    String preferredLocations;

    boolean preferredLocations$isPresent = false;

    boolean useMultipleWriteLocations;

    boolean useMultipleWriteLocations$isPresent = false;

    /**
     * Fails fast on a cancelled strand, then restores result, self and state from the top frame
     * when resumeIndex > 0. States 0 to 3 reach the final return, and state 0 clears result first.
     * Any other state pushes a new frame and returns.
     */
    public static Object CosmosDBOutputConfiguration__init_(Strand strand, MapValue self){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the saved frame when the strand resumes
        if (strand.resumeIndex > 0) {
            CosmosDBOutputConfiguration__init_Frame frame =
                    (CosmosDBOutputConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            // Falls through into case 1, whose break ends the switch, so state 0 also returns
            // null.
            case 0:
                {
                    int block = 0;
                    result = null;
                }
            case 1:
                {
                    int block = 1;
                    break;
                }
            case 2:
                {
                    int block = 2;
                    break;
                }
            case 3:
                break;
            // Stores the frame at slot resumeIndex and then increments it; the restore step above
            // pre-decrements, so the same slot is read back on resume.
            default:
                {
                    // yield: save the current frame so execution can resume later
                    CosmosDBOutputConfiguration__init_Frame frame = new CosmosDBOutputConfiguration__init_Frame();
                    frame._1 = result;
                    frame.$__self = self;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        int block = 3;
        return result;
    }

    /**
     * Primitive fields are boxed fresh on each call. An optional key whose flag is false yields
     * null, even though its primitive field still holds a value.
     */
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "createIfNotExists":
                if (!createIfNotExists$isPresent) {
                    return null;
                }
                return (V) Boolean.valueOf(createIfNotExists);
            case "collectionThroughput":
                if (!collectionThroughput$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(collectionThroughput);
            case "partitionKey":
                if (!partitionKey$isPresent) {
                    return null;
                }
                return (V) partitionKey;
            case "preferredLocations":
                if (!preferredLocations$isPresent) {
                    return null;
                }
                return (V) preferredLocations;
            case "useMultipleWriteLocations":
                if (!useMultipleWriteLocations$isPresent) {
                    return null;
                }
                return (V) Boolean.valueOf(useMultipleWriteLocations);
            case "connectionStringSetting":
                return (V) connectionStringSetting;
            case "databaseName":
                return (V) databaseName;
            case "collectionName":
                return (V) collectionName;
            default:
                return super.get(fieldName);
        }
    }

    /**
     * Returns the previous content. For primitive fields that content is boxed from the field, so
     * the first put of createIfNotExists returns Boolean.FALSE and the first put of
     * collectionThroughput returns 0, never null.
     */
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        Object obValue;
        switch (fieldName) {
            case "createIfNotExists":
                obValue = Boolean.valueOf(this.createIfNotExists);
                // Casting to Boolean and then unboxing throws NullPointerException for a null
                // value and ClassCastException for a non-Boolean value; either way the flag stays
                // unchanged.
                this.createIfNotExists = (Boolean) value;
                createIfNotExists$isPresent = true;
                return (V) obValue;
            case "collectionThroughput":
                obValue = Long.valueOf(this.collectionThroughput);
                // The value is converted to a long through the runtime's TypeChecker rather than
                // cast, and only then is the flag raised.
                this.collectionThroughput = TypeChecker.anyToInt(value);
                collectionThroughput$isPresent = true;
                return (V) obValue;
            case "partitionKey":
                obValue = this.partitionKey;
                this.partitionKey = (String) value;
                partitionKey$isPresent = true;
                return (V) obValue;
            case "preferredLocations":
                obValue = this.preferredLocations;
                this.preferredLocations = (String) value;
                preferredLocations$isPresent = true;
                return (V) obValue;
            case "useMultipleWriteLocations":
                obValue = Boolean.valueOf(this.useMultipleWriteLocations);
                this.useMultipleWriteLocations = (Boolean) value;
                useMultipleWriteLocations$isPresent = true;
                return (V) obValue;
            case "connectionStringSetting":
                obValue = this.connectionStringSetting;
                this.connectionStringSetting = (String) value;
                return (V) obValue;
            case "databaseName":
                obValue = this.databaseName;
                this.databaseName = (String) value;
                return (V) obValue;
            case "collectionName":
                obValue = this.collectionName;
                this.collectionName = (String) value;
                return (V) obValue;
            default:
                return super.putValue(key, value);
        }
    }

    /**
     * Returns a new LinkedHashSet: the required keys first, then the present optional keys in
     * declaration order, then the inherited entries. The primitive fields appear as boxed copies,
     * so editing an entry does not change this object.
     */
    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        Set<Map.Entry<K, V>> bMapEntries = new LinkedHashSet();
        bMapEntries.add(new AbstractMap.SimpleEntry("connectionStringSetting", this.connectionStringSetting));
        bMapEntries.add(new AbstractMap.SimpleEntry("databaseName", this.databaseName));
        bMapEntries.add(new AbstractMap.SimpleEntry("collectionName", this.collectionName));
        if (this.createIfNotExists$isPresent) {
            bMapEntries.add(new AbstractMap.SimpleEntry("createIfNotExists", Boolean.valueOf(this.createIfNotExists)));
        }
        if (this.collectionThroughput$isPresent) {
            bMapEntries
                    .add(new AbstractMap.SimpleEntry("collectionThroughput", Long.valueOf(this.collectionThroughput)));
        }
        if (this.partitionKey$isPresent) {
            bMapEntries.add(new AbstractMap.SimpleEntry("partitionKey", this.partitionKey));
        }
        if (this.preferredLocations$isPresent) {
            bMapEntries.add(new AbstractMap.SimpleEntry("preferredLocations", this.preferredLocations));
        }
        if (this.useMultipleWriteLocations$isPresent) {
            bMapEntries.add(new AbstractMap.SimpleEntry("useMultipleWriteLocations",
                    Boolean.valueOf(this.useMultipleWriteLocations)));
        }
        bMapEntries.addAll(super.entrySet());
        return bMapEntries;
    }

    /**
     * Optional keys are answered from their flags alone; unknown keys are delegated to the
     * inherited map.
     */
    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "createIfNotExists":
                return this.createIfNotExists$isPresent;
            case "collectionThroughput":
                return this.collectionThroughput$isPresent;
            case "partitionKey":
                return this.partitionKey$isPresent;
            case "preferredLocations":
                return this.preferredLocations$isPresent;
            case "useMultipleWriteLocations":
                return this.useMultipleWriteLocations$isPresent;
            case "connectionStringSetting":
                return true;
            case "databaseName":
                return true;
            case "collectionName":
                return true;
            default:
                return super.containsKey(fieldName);
        }
    }

    /**
     * Uses the same order as entrySet and getKeys, boxing the primitive fields, and appends the
     * inherited values last.
     */
    @Override
    public Collection<V> values() {
        List<V> bMapValues = new ArrayList();
        bMapValues.add((V) this.connectionStringSetting);
        bMapValues.add((V) this.databaseName);
        bMapValues.add((V) this.collectionName);
        if (this.createIfNotExists$isPresent) {
            bMapValues.add((V) Boolean.valueOf(this.createIfNotExists));
        }
        if (this.collectionThroughput$isPresent) {
            bMapValues.add((V) Long.valueOf(this.collectionThroughput));
        }
        if (this.partitionKey$isPresent) {
            bMapValues.add((V) this.partitionKey);
        }
        if (this.preferredLocations$isPresent) {
            bMapValues.add((V) this.preferredLocations);
        }
        if (this.useMultipleWriteLocations$isPresent) {
            bMapValues.add((V) Boolean.valueOf(this.useMultipleWriteLocations));
        }
        bMapValues.addAll(super.values());
        return bMapValues;
    }

    /**
     * Example: with one inherited entry and only createIfNotExists and useMultipleWriteLocations
     * set, the result is 1 + 2 + 3 = 6.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.createIfNotExists$isPresent) {
            size++;
        }
        if (this.collectionThroughput$isPresent) {
            size++;
        }
        if (this.partitionKey$isPresent) {
            size++;
        }
        if (this.preferredLocations$isPresent) {
            size++;
        }
        if (this.useMultipleWriteLocations$isPresent) {
            size++;
        }
        return size + 3;
    }

    /**
     * Always throws UnsupportedOperationException, since the required keys cannot be removed.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Runs the inherited freeze check first. For the primitive keys only the flag is lowered and
     * the boxed current value is returned, so the field keeps its content. For example, after
     * putting 400 and then removing collectionThroughput, the call returns 400 and get returns
     * null until the next put. The string keys are nulled.
     */
    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        V value;
        super.validateFreezeStatus();
        switch (fieldName) {
            case "createIfNotExists":
                this.createIfNotExists$isPresent = false;
                return (V) Boolean.valueOf(this.createIfNotExists);
            case "collectionThroughput":
                this.collectionThroughput$isPresent = false;
                return (V) Long.valueOf(this.collectionThroughput);
            case "partitionKey":
                this.partitionKey$isPresent = false;
                value = (V) this.partitionKey;
                this.partitionKey = null;
                return value;
            case "preferredLocations":
                this.preferredLocations$isPresent = false;
                value = (V) this.preferredLocations;
                this.preferredLocations = null;
                return value;
            case "useMultipleWriteLocations":
                this.useMultipleWriteLocations$isPresent = false;
                return (V) Boolean.valueOf(this.useMultipleWriteLocations);
            case "connectionStringSetting":
                throw new UnsupportedOperationException();
            case "databaseName":
                throw new UnsupportedOperationException();
            case "collectionName":
                throw new UnsupportedOperationException();
            default:
                return super.remove(fieldName);
        }
    }

    /**
     * Lists the keys in the same order as entrySet. The String[] passed to toArray fixes the
     * runtime array type behind the unchecked cast to K[].
     */
    public K[] getKeys() {
        Set<K> keysSet = new LinkedHashSet();
        keysSet.add((K) "connectionStringSetting");
        keysSet.add((K) "databaseName");
        keysSet.add((K) "collectionName");
        if (this.createIfNotExists$isPresent) {
            keysSet.add((K) "createIfNotExists");
        }
        if (this.collectionThroughput$isPresent) {
            keysSet.add((K) "collectionThroughput");
        }
        if (this.partitionKey$isPresent) {
            keysSet.add((K) "partitionKey");
        }
        if (this.preferredLocations$isPresent) {
            keysSet.add((K) "preferredLocations");
        }
        if (this.useMultipleWriteLocations$isPresent) {
            keysSet.add((K) "useMultipleWriteLocations");
        }
        keysSet.addAll(super.keySet());
        return (K[]) keysSet.toArray(new String[keysSet.size()]);
    }

    /**
     * Hands the record type to MapValueImpl. Every optional flag starts false, and the primitive
     * fields start at false and 0.
     */
    public $value$CosmosDBOutputConfiguration(BType typeValue) {
        super(typeValue);
    }

    /**
     * Calls the init routine only for its effect on the strand and ignores the result.
     */
    public static void $init(Strand strand, MapValue self){
        CosmosDBOutputConfiguration__init_(strand, self);
    }
    
}
