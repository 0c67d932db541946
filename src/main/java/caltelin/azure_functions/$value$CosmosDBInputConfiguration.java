/*
 * Holds Cosmos DB input settings as a record-shaped map whose seven known keys live in Java
 * fields, while any other key falls through to the inherited MapValueImpl storage. Three string
 * keys have no presence flag and always count as present. Each of the four optional keys pairs
 * with an isPresent flag, and every map view consults those flags, so an unset optional key looks
 * absent rather than mapped to null. putValue raises a flag and remove lowers it. The static init
 * routine runs on a strand and can push or pop its local state on the strand's frame stack.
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

public class $value$CosmosDBInputConfiguration<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * The three flagless fields (connectionStringSetting, databaseName, collectionName) are
     * reported present even while still null: containsKey returns true, size always adds 3, and
     * remove throws for them.
     */
    String connectionStringSetting;

    String databaseName;

    String collectionName;

    String id;

    /**
     * Stays false until putValue stores an id, so get("id") returns null and containsKey returns
     * false until then, even though the field itself is already null.
     */
    boolean id$isPresent = false;

    String sqlQuery;

    boolean sqlQuery$isPresent = false;

    /**
     * The only optional field typed Object: putValue stores the value uncast, so any value type is
     * accepted here.
     */
    Object partitionKey;

    boolean partitionKey$isPresent = false;

    String preferredLocations;

    boolean preferredLocations$isPresent = false;

    /**
     * Throws at once if the strand is cancelled. When resumeIndex > 0 it pops the top frame and
     * restores result, self and state. States 0 to 3 all finish at the final return, and state 0
     * first resets result to null. Any other state is saved back as a frame.
     */
    public static Object CosmosDBInputConfiguration__init_(Strand strand, MapValue self){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the saved frame when the strand resumes
        if (strand.resumeIndex > 0) {
            CosmosDBInputConfiguration__init_Frame frame =
                    (CosmosDBInputConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            // No break here, so state 0 clears result and then runs into case 1, which exits the
            // switch.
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
            // Writes the frame at slot resumeIndex and then increments it, the mirror of the
            // pre-decrement read above; e.g. index 0 stores slot 0 and becomes 1, and the next
            // call decrements back to 0 and reads slot 0.
            default:
                {
                    // yield: save the current frame so execution can resume later
                    CosmosDBInputConfiguration__init_Frame frame = new CosmosDBInputConfiguration__init_Frame();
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
     * The key is cast to String, so a non-String key throws ClassCastException before any lookup.
     * Optional keys answer null while their flag is false, and keys outside the seven go to the
     * inherited map.
     */
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "id":
                if (!id$isPresent) {
                    return null;
                }
                return (V) id;
            case "sqlQuery":
                if (!sqlQuery$isPresent) {
                    return null;
                }
                return (V) sqlQuery;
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
     * Returns the field's previous content, which is null on the first put of any key here. The
     * String casts throw ClassCastException for a value of another type, and in that case the
     * presence flag is left unchanged.
     */
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        Object obValue;
        switch (fieldName) {
            case "id":
                obValue = this.id;
                this.id = (String) value;
                id$isPresent = true;
                return (V) obValue;
            case "sqlQuery":
                obValue = this.sqlQuery;
                this.sqlQuery = (String) value;
                sqlQuery$isPresent = true;
                return (V) obValue;
            case "partitionKey":
                obValue = this.partitionKey;
                this.partitionKey = value;
                partitionKey$isPresent = true;
                return (V) obValue;
            case "preferredLocations":
                obValue = this.preferredLocations;
                this.preferredLocations = (String) value;
                preferredLocations$isPresent = true;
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
     * Builds a fresh LinkedHashSet on each call in a fixed order: the three required keys, then
     * the optional keys that are present, then the inherited entries. The entries are
     * AbstractMap.SimpleEntry copies, so calling setValue on them does not write back to these
     * fields.
     */
    public Set<Map.Entry<K,V>> entrySet() {
        Set<Map.Entry<K, V>> bMapEntries = new LinkedHashSet();
        bMapEntries.add(new AbstractMap.SimpleEntry("connectionStringSetting", this.connectionStringSetting));
        bMapEntries.add(new AbstractMap.SimpleEntry("databaseName", this.databaseName));
        bMapEntries.add(new AbstractMap.SimpleEntry("collectionName", this.collectionName));
        if (this.id$isPresent) {
            bMapEntries.add(new AbstractMap.SimpleEntry("id", id));
        }
        if (this.sqlQuery$isPresent) {
            bMapEntries.add(new AbstractMap.SimpleEntry("sqlQuery", this.sqlQuery));
        }
        if (this.partitionKey$isPresent) {
            bMapEntries.add(new AbstractMap.SimpleEntry("partitionKey", this.partitionKey));
        }
        if (this.preferredLocations$isPresent) {
            bMapEntries.add(new AbstractMap.SimpleEntry("preferredLocations", this.preferredLocations));
        }
        bMapEntries.addAll(super.entrySet());
        return bMapEntries;
    }

    /**
     * Answers from the flags for optional keys, without reading the field values.
     */
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "id":
                return this.id$isPresent;
            case "sqlQuery":
                return this.sqlQuery$isPresent;
            case "partitionKey":
                return this.partitionKey$isPresent;
            case "preferredLocations":
                return this.preferredLocations$isPresent;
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
     * Lists values in the same order as entrySet and getKeys, so position i in each view refers to
     * the same key.
     */
    public Collection<V> values() {
        List<V> bMapValues = new ArrayList();
        bMapValues.add((V) this.connectionStringSetting);
        bMapValues.add((V) this.databaseName);
        bMapValues.add((V) this.collectionName);
        if (this.id$isPresent) {
            bMapValues.add((V) this.id);
        }
        if (this.sqlQuery$isPresent) {
            bMapValues.add((V) this.sqlQuery);
        }
        if (this.partitionKey$isPresent) {
            bMapValues.add((V) this.partitionKey);
        }
        if (this.preferredLocations$isPresent) {
            bMapValues.add((V) this.preferredLocations);
        }
        bMapValues.addAll(super.values());
        return bMapValues;
    }

    /**
     * Example: with no inherited entries and only id and sqlQuery set, the result is 0 + 2 + 3 =
     * 5.
     */
    public int size() {
        int size = super.size();
        if (this.id$isPresent) {
            size++;
        }
        if (this.sqlQuery$isPresent) {
            size++;
        }
        if (this.partitionKey$isPresent) {
            size++;
        }
        if (this.preferredLocations$isPresent) {
            size++;
        }
        return size + 3;
    }

    /**
     * Throws UnsupportedOperationException on every call, because the three required keys can
     * never be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Runs the inherited freeze check before any field changes. An optional key's flag is lowered
     * and its field is nulled. Because unset fields are also null, removing a key that is already
     * absent returns null.
     */
    public V remove(Object key) {
        String fieldName = (String) key;
        V value;
        super.validateFreezeStatus();
        switch (fieldName) {
            case "id":
                this.id$isPresent = false;
                value = (V) this.id;
                this.id = null;
                return value;
            case "sqlQuery":
                this.sqlQuery$isPresent = false;
                value = (V) this.sqlQuery;
                this.sqlQuery = null;
                return value;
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
     * Passing a new String[] to toArray makes the runtime array a String[], which the unchecked
     * cast to K[] relies on.
     */
    public K[] getKeys() {
        Set<K> keysSet = new LinkedHashSet();
        keysSet.add((K) "connectionStringSetting");
        keysSet.add((K) "databaseName");
        keysSet.add((K) "collectionName");
        if (this.id$isPresent) {
            keysSet.add((K) "id");
        }
        if (this.sqlQuery$isPresent) {
            keysSet.add((K) "sqlQuery");
        }
        if (this.partitionKey$isPresent) {
            keysSet.add((K) "partitionKey");
        }
        if (this.preferredLocations$isPresent) {
            keysSet.add((K) "preferredLocations");
        }
        keysSet.addAll(super.keySet());
        return (K[]) keysSet.toArray(new String[keysSet.size()]);
    }

    /**
     * Starts with every optional flag false and the required fields null until putValue fills
     * them.
     */
    public $value$CosmosDBInputConfiguration(BType typeValue) {
        super(typeValue);
    }

	/**
	 * Runs the init routine for its effect on the strand and discards its result.
	 */
	public static void $init(Strand strand, MapValue self) {
        CosmosDBInputConfiguration__init_(strand, self);
	}

}
