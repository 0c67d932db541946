/*
 * Stores a record of trigger settings as a map whose known keys live in typed Java fields rather
 * than in the parent map's storage, while any other key is handed on to MapValueImpl. Four keys
 * (connectionStringSetting, databaseName, collectionName, createLeaseCollectionIfNotExists) always
 * count as present. Every other known key has a boolean $isPresent flag that putValue sets and
 * remove clears. The methods get, containsKey, entrySet, values, size and getKeys all read those
 * flags, so the flags and fields must stay in step. The static init routine, reached through
 * $init, writes true into createLeaseCollectionIfNotExists and can save or restore its progress on
 * the Strand.
 */
package caltelin.azure_functions;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Generic over K and V to fit MapValue, but every override casts keys to String, so a key of
 * another type fails with ClassCastException.
 */
public class $value$CosmosDBTriggerConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Required string settings with no presence flag: they are reported as present even while
     * still null.
     */
    String connectionStringSetting;
    String databaseName;
    String collectionName;
    String leaseConnectionStringSetting;
    /**
     * Each $isPresent flag marks whether the field just before it holds a set value. Primitive
     * long and boolean fields can't be null, so for them the flag is the only sign that the key is
     * absent.
     */
    boolean leaseConnectionStringSetting$isPresent;
    String leaseDatabaseName;
    boolean leaseDatabaseName$isPresent;
    String leaseCollectionName;
    boolean leaseCollectionName$isPresent;
    /**
     * No flag: this key is always present, and the init routine stores true into it.
     */
    boolean createLeaseCollectionIfNotExists;
    /**
     * Integer settings are held as primitive long and boxed to Long whenever they are read through
     * the map.
     */
    long leasesCollectionThroughput;
    boolean leasesCollectionThroughput$isPresent;
    String leaseCollectionPrefix;
    boolean leaseCollectionPrefix$isPresent;
    long feedPollDelay;
    boolean feedPollDelay$isPresent;
    long leaseAcquireInterval;
    boolean leaseAcquireInterval$isPresent;
    long leaseExpirationInterval;
    boolean leaseExpirationInterval$isPresent;
    long leaseRenewInterval;
    boolean leaseRenewInterval$isPresent;
    long checkpointFrequency;
    boolean checkpointFrequency$isPresent;
    long maxItemsPerInvocation;
    boolean maxItemsPerInvocation$isPresent;
    boolean startFromBeginning;
    boolean startFromBeginning$isPresent;
    String preferredLocations;
    boolean preferredLocations$isPresent;

    /**
     * Takes the record being initialised as self. If the strand was cancelled, it throws a
     * cancelled-future error before anything else, so no store happens after cancellation.
     */
    public static Object CosmosDBTriggerConfiguration__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals are copied into the saved frame, so a resumed run gets them back unchanged.
        boolean slot2 = false;
        String slot4 = null;
        Object result = null;
        int state = 0;
        // Resume from a frame saved by an earlier suspended run
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the most recent frame. For example, with
            // resumeIndex 1 the frame at index 0 is read and resumeIndex becomes 0.
            CosmosDBTriggerConfiguration__init_Frame frame = ((CosmosDBTriggerConfiguration__init_Frame) strand.frames[--strand.resumeIndex]);
            result = frame._1;
            self = frame.$__self;
            slot2 = frame._2;
            slot4 = frame._4;
            state = frame.state;
        }
        // State 0 is a fresh run; states 1 to 3 end without doing further work.
        switch (state) {
            case 0:
                // Stores the default through MapUtils rather than writing the field directly, so
                // the value takes the map-level store path.
                MapUtils.handleMapStore(self, "createLeaseCollectionIfNotExists",
                    true);
                result = null;
            // State 0 has no break and falls through to here, ending the run with a null result.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Unknown state: save the frame so the strand can resume later
                CosmosDBTriggerConfiguration__init_Frame frame = new CosmosDBTriggerConfiguration__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = slot2;
                frame._4 = slot4;
                frame.state = state;
                // Pushes the frame and advances resumeIndex, the reverse of the pop above, so a
                // later call on the same strand reads the frame back.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    @SuppressWarnings({ "unchecked" })
    @Override
    public V get(Object k) {
        // A null key makes the String switch throw NullPointerException, and a non-String key
        // throws ClassCastException on this cast.
        String key = ((String) k);
        switch (key) {
            case "leaseCollectionName":
                // Optional keys return null while unset or after removal, whatever value the field
                // still holds.
                if (!leaseCollectionName$isPresent) {
                    return null;
                }
                return ((V) this.leaseCollectionName);
            case "checkpointFrequency":
                if (!checkpointFrequency$isPresent) {
                    return null;
                }
                // The primitive long is boxed to Long before the unchecked cast to V.
                return ((V) ((Long) this.checkpointFrequency));
            case "leaseRenewInterval":
                if (!leaseRenewInterval$isPresent) {
                    return null;
                }
                return ((V) ((Long) this.leaseRenewInterval));
            case "leaseDatabaseName":
                if (!leaseDatabaseName$isPresent) {
                    return null;
                }
                return ((V) this.leaseDatabaseName);
            case "maxItemsPerInvocation":
                if (!maxItemsPerInvocation$isPresent) {
                    return null;
                }
                return ((V) ((Long) this.maxItemsPerInvocation));
            case "feedPollDelay":
                if (!feedPollDelay$isPresent) {
                    return null;
                }
                return ((V) ((Long) this.feedPollDelay));
            case "preferredLocations":
                if (!preferredLocations$isPresent) {
                    return null;
                }
                return ((V) this.preferredLocations);
            case "leasesCollectionThroughput":
                if (!leasesCollectionThroughput$isPresent) {
                    return null;
                }
                return ((V) ((Long) this.leasesCollectionThroughput));
            case "connectionStringSetting":
                // Required keys are returned as stored, which is null if they were never assigned.
                return ((V) this.connectionStringSetting);
            case "databaseName":
                return ((V) this.databaseName);
            case "leaseExpirationInterval":
                if (!leaseExpirationInterval$isPresent) {
                    return null;
                }
                return ((V) ((Long) this.leaseExpirationInterval));
            case "leaseAcquireInterval":
                if (!leaseAcquireInterval$isPresent) {
                    return null;
                }
                return ((V) ((Long) this.leaseAcquireInterval));
            case "collectionName":
                return ((V) this.collectionName);
            case "leaseCollectionPrefix":
                if (!leaseCollectionPrefix$isPresent) {
                    return null;
                }
                return ((V) this.leaseCollectionPrefix);
            case "startFromBeginning":
                if (!startFromBeginning$isPresent) {
                    return null;
                }
                return ((V) ((Boolean) this.startFromBeginning));
            case "createLeaseCollectionIfNotExists":
                return ((V) ((Boolean) this.createLeaseCollectionIfNotExists));
            case "leaseConnectionStringSetting":
                if (!leaseConnectionStringSetting$isPresent) {
                    return null;
                }
                return ((V) this.leaseConnectionStringSetting);
        }
        // Keys outside the known set are looked up in the parent map's storage.
        return super.get(key);
    }

    @SuppressWarnings({ "unchecked" })
    @Override
    protected V putValue(K k, V v) {
        // For a known key, it replaces the field, sets that key's presence flag and returns the
        // previous field value, so a following get or containsKey sees the key.
        String key = (String) k;
        switch (key) {
            case "leaseCollectionName":
                String oldLeaseCollectionName = this.leaseCollectionName;
                this.leaseCollectionName = ((String) v);
                this.leaseCollectionName$isPresent = true;
                return ((V) oldLeaseCollectionName);
            case "checkpointFrequency":
                // The old value is boxed before the field is overwritten, so the caller receives
                // what was there before.
                Long oldCheckpointFrequency = (Long) this.checkpointFrequency;
                // TypeChecker.anyToInt converts the incoming value to an integer, so callers do not
                // have to pass a Long.
                this.checkpointFrequency = TypeChecker.anyToInt(v);
                this.checkpointFrequency$isPresent = true;
                return ((V) oldCheckpointFrequency);
            case "leaseRenewInterval":
                Long oldLeaseRenewInterval = (Long) this.leaseRenewInterval;
                // Same integer conversion as for checkpointFrequency above.
                this.leaseRenewInterval = TypeChecker.anyToInt(v);
                this.leaseRenewInterval$isPresent = true;
                return ((V) oldLeaseRenewInterval);
            case "leaseDatabaseName":
                String oldLeaseDatabaseName = this.leaseDatabaseName;
                this.leaseDatabaseName = ((String) v);
                this.leaseDatabaseName$isPresent = true;
                return ((V) oldLeaseDatabaseName);
            case "maxItemsPerInvocation":
                Long oldMaxItemsPerInvocation = (Long) this.maxItemsPerInvocation;
                this.maxItemsPerInvocation = TypeChecker.anyToInt(v);
                this.maxItemsPerInvocation$isPresent = true;
                return ((V) oldMaxItemsPerInvocation);
            case "feedPollDelay":
                Long oldFeedPollDelay = (Long) this.feedPollDelay;
                this.feedPollDelay = TypeChecker.anyToInt(v);
                this.feedPollDelay$isPresent = true;
                return ((V) oldFeedPollDelay);
            case "preferredLocations":
                String oldPreferredLocations = this.preferredLocations;
                this.preferredLocations = ((String) v);
                this.preferredLocations$isPresent = true;
                return ((V) oldPreferredLocations);
            case "leasesCollectionThroughput":
                Long oldLeasesCollectionThroughput = (Long) this.leasesCollectionThroughput;
                this.leasesCollectionThroughput = TypeChecker.anyToInt(v);
                this.leasesCollectionThroughput$isPresent = true;
                return ((V) oldLeasesCollectionThroughput);
            // Required keys have no flag to set; assigning only replaces the field.
            case "connectionStringSetting":
                String oldConnectionStringSetting = this.connectionStringSetting;
                this.connectionStringSetting = ((String) v);
                return ((V) oldConnectionStringSetting);
            case "databaseName":
                String oldDatabaseName = this.databaseName;
                this.databaseName = ((String) v);
                return ((V) oldDatabaseName);
            case "leaseExpirationInterval":
                Long oldLeaseExpirationInterval = (Long) this.leaseExpirationInterval;
                this.leaseExpirationInterval = TypeChecker.anyToInt(v);
                this.leaseExpirationInterval$isPresent = true;
                return ((V) oldLeaseExpirationInterval);
            case "leaseAcquireInterval":
                Long oldLeaseAcquireInterval = (Long) this.leaseAcquireInterval;
                this.leaseAcquireInterval = TypeChecker.anyToInt(v);
                this.leaseAcquireInterval$isPresent = true;
                return ((V) oldLeaseAcquireInterval);
            case "collectionName":
                String oldCollectionName = this.collectionName;
                this.collectionName = ((String) v);
                return ((V) oldCollectionName);
            case "leaseCollectionPrefix":
                String oldLeaseCollectionPrefix = this.leaseCollectionPrefix;
                this.leaseCollectionPrefix = ((String) v);
                this.leaseCollectionPrefix$isPresent = true;
                return ((V) oldLeaseCollectionPrefix);
            case "startFromBeginning":
                Boolean oldStartFromBeginning = (Boolean) this.startFromBeginning;
                // Unboxing the cast Boolean throws NullPointerException if v is null.
                this.startFromBeginning = ((Boolean) v);
                this.startFromBeginning$isPresent = true;
                return ((V) oldStartFromBeginning);
            case "createLeaseCollectionIfNotExists":
                Boolean oldCreateLeaseCollectionIfNotExists = (Boolean) this.createLeaseCollectionIfNotExists;
                this.createLeaseCollectionIfNotExists = ((Boolean) v);
                return ((V) oldCreateLeaseCollectionIfNotExists);
            case "leaseConnectionStringSetting":
                String oldLeaseConnectionStringSetting = this.leaseConnectionStringSetting;
                this.leaseConnectionStringSetting = ((String) v);
                this.leaseConnectionStringSetting$isPresent = true;
                return ((V) oldLeaseConnectionStringSetting);
        }
        // Unknown keys are stored in the parent map's storage.
        return super.putValue((K) key, v);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps the order in which entries are added. That order is the three
        // required strings, then each set optional key in field order (with
        // createLeaseCollectionIfNotExists at its field position), then the parent's entries.
        Set<Map.Entry<K, V>> ret = new java.util.LinkedHashSet<>();
        // Entries are new SimpleEntry objects, so changes to the returned set or to an entry's
        // value do not reach the fields.
        ret.add(new java.util.AbstractMap.SimpleEntry("connectionStringSetting", this.connectionStringSetting));
        ret.add(new java.util.AbstractMap.SimpleEntry("databaseName", this.databaseName));
        ret.add(new java.util.AbstractMap.SimpleEntry("collectionName", this.collectionName));
        if (leaseConnectionStringSetting$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("leaseConnectionStringSetting", this.leaseConnectionStringSetting));
        }
        if (leaseDatabaseName$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("leaseDatabaseName", this.leaseDatabaseName));
        }
        if (leaseCollectionName$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("leaseCollectionName", this.leaseCollectionName));
        }
        // The primitive field is autoboxed when passed to the raw SimpleEntry constructor. It is
        // added unconditionally because this key is always present.
        ret.add(new java.util.AbstractMap.SimpleEntry("createLeaseCollectionIfNotExists", this.createLeaseCollectionIfNotExists));
        if (leasesCollectionThroughput$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("leasesCollectionThroughput", this.leasesCollectionThroughput));
        }
        if (leaseCollectionPrefix$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("leaseCollectionPrefix", this.leaseCollectionPrefix));
        }
        if (feedPollDelay$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("feedPollDelay", this.feedPollDelay));
        }
        if (leaseAcquireInterval$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("leaseAcquireInterval", this.leaseAcquireInterval));
        }
        if (leaseExpirationInterval$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("leaseExpirationInterval", this.leaseExpirationInterval));
        }
        if (leaseRenewInterval$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("leaseRenewInterval", this.leaseRenewInterval));
        }
        if (checkpointFrequency$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("checkpointFrequency", this.checkpointFrequency));
        }
        if (maxItemsPerInvocation$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("maxItemsPerInvocation", this.maxItemsPerInvocation));
        }
        if (startFromBeginning$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("startFromBeginning", this.startFromBeginning));
        }
        if (preferredLocations$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("preferredLocations", this.preferredLocations));
        }
        // Parent entries come last; a parent entry is skipped only if it equals an entry already
        // in the set.
        ret.addAll(super.entrySet());
        return ret;
    }

    @Override
    public boolean containsKey(Object k) {
        // Known keys answer from their presence flag, with no lookup in the parent storage.
        String key = (String) k;
        switch (key) {
            case "leaseCollectionName":
                return leaseCollectionName$isPresent;
            case "checkpointFrequency":
                return checkpointFrequency$isPresent;
            case "leaseRenewInterval":
                return leaseRenewInterval$isPresent;
            case "leaseDatabaseName":
                return leaseDatabaseName$isPresent;
            case "maxItemsPerInvocation":
                return maxItemsPerInvocation$isPresent;
            case "feedPollDelay":
                return feedPollDelay$isPresent;
            case "preferredLocations":
                return preferredLocations$isPresent;
            case "leasesCollectionThroughput":
                return leasesCollectionThroughput$isPresent;
            case "connectionStringSetting":
                // Required keys answer true without checking their value.
                return true;
            case "databaseName":
                return true;
            case "leaseExpirationInterval":
                return leaseExpirationInterval$isPresent;
            case "leaseAcquireInterval":
                return leaseAcquireInterval$isPresent;
            case "collectionName":
                return true;
            case "leaseCollectionPrefix":
                return leaseCollectionPrefix$isPresent;
            case "startFromBeginning":
                return startFromBeginning$isPresent;
            case "createLeaseCollectionIfNotExists":
                return true;
            case "leaseConnectionStringSetting":
                return leaseConnectionStringSetting$isPresent;
        }
        // Only keys outside the known set reach the parent's check.
        return super.containsKey(key);
    }

    @Override
    public java.util.Collection<V> values() {
        // Builds a new list in the same order as entrySet, so the nth value matches the nth entry.
        List<V> values = new java.util.ArrayList<>();
        values.add(((V) this.connectionStringSetting));
        values.add(((V) this.databaseName));
        values.add(((V) this.collectionName));
        if (leaseConnectionStringSetting$isPresent) {
            values.add(((V) this.leaseConnectionStringSetting));
        }
        if (leaseDatabaseName$isPresent) {
            values.add(((V) this.leaseDatabaseName));
        }
        if (leaseCollectionName$isPresent) {
            values.add(((V) this.leaseCollectionName));
        }
        // The boolean is always included because its key is always present.
        values.add(((V) ((Boolean) this.createLeaseCollectionIfNotExists)));
        if (leasesCollectionThroughput$isPresent) {
            values.add(((V) ((Long) this.leasesCollectionThroughput)));
        }
        if (leaseCollectionPrefix$isPresent) {
            values.add(((V) this.leaseCollectionPrefix));
        }
        if (feedPollDelay$isPresent) {
            values.add(((V) ((Long) this.feedPollDelay)));
        }
        if (leaseAcquireInterval$isPresent) {
            values.add(((V) ((Long) this.leaseAcquireInterval)));
        }
        if (leaseExpirationInterval$isPresent) {
            values.add(((V) ((Long) this.leaseExpirationInterval)));
        }
        if (leaseRenewInterval$isPresent) {
            values.add(((V) ((Long) this.leaseRenewInterval)));
        }
        if (checkpointFrequency$isPresent) {
            values.add(((V) ((Long) this.checkpointFrequency)));
        }
        if (maxItemsPerInvocation$isPresent) {
            values.add(((V) ((Long) this.maxItemsPerInvocation)));
        }
        if (startFromBeginning$isPresent) {
            values.add(((V) ((Boolean) this.startFromBeginning)));
        }
        if (preferredLocations$isPresent) {
            values.add(((V) this.preferredLocations));
        }
        // Parent values follow the field values; a List keeps any duplicates.
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Starts from the number of entries in the parent storage and adds one for each set
        // optional field.
        int size = super.size();
        if (leaseConnectionStringSetting$isPresent) {
            size += 1;
        }
        if (leaseDatabaseName$isPresent) {
            size += 1;
        }
        if (leaseCollectionName$isPresent) {
            size += 1;
        }
        if (leasesCollectionThroughput$isPresent) {
            size += 1;
        }
        if (leaseCollectionPrefix$isPresent) {
            size += 1;
        }
        if (feedPollDelay$isPresent) {
            size += 1;
        }
        if (leaseAcquireInterval$isPresent) {
            size += 1;
        }
        if (leaseExpirationInterval$isPresent) {
            size += 1;
        }
        if (leaseRenewInterval$isPresent) {
            size += 1;
        }
        if (checkpointFrequency$isPresent) {
            size += 1;
        }
        if (maxItemsPerInvocation$isPresent) {
            size += 1;
        }
        if (startFromBeginning$isPresent) {
            size += 1;
        }
        if (preferredLocations$isPresent) {
            size += 1;
        }
        // Adds the four always-present keys. For example, with the parent empty and only
        // feedPollDelay and startFromBeginning set, the size is 0 + 2 + 4 = 6.
        size += 4;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused in every case, since the required keys can't be removed.
        throw new java.lang.UnsupportedOperationException();
    }

    @SuppressWarnings({ "unchecked" })
    @Override
    public V remove(Object k) {
        String key = (String) k;
        // The freeze check runs before the key is inspected, so every key, known or unknown, goes
        // through it.
        super.validateFreezeStatus();
        switch (key) {
            case "leaseCollectionName":
                // Clearing the flag hides the key from get, containsKey and the listing methods.
                // String fields are also set to null after their old value is kept for the return.
                this.leaseCollectionName$isPresent = false;
                String oldLeaseCollectionName = this.leaseCollectionName;
                this.leaseCollectionName = null;
                return ((V) oldLeaseCollectionName);
            case "checkpointFrequency":
                // Only the flag is cleared; the long keeps its value, and that value is returned
                // as the removed one.
                this.checkpointFrequency$isPresent = false;
                return ((V) ((Long) this.checkpointFrequency));
            case "leaseRenewInterval":
                this.leaseRenewInterval$isPresent = false;
                return ((V) ((Long) this.leaseRenewInterval));
            case "leaseDatabaseName":
                this.leaseDatabaseName$isPresent = false;
                String oldLeaseDatabaseName = this.leaseDatabaseName;
                this.leaseDatabaseName = null;
                return ((V) oldLeaseDatabaseName);
            case "maxItemsPerInvocation":
                this.maxItemsPerInvocation$isPresent = false;
                return ((V) ((Long) this.maxItemsPerInvocation));
            case "feedPollDelay":
                this.feedPollDelay$isPresent = false;
                return ((V) ((Long) this.feedPollDelay));
            case "preferredLocations":
                this.preferredLocations$isPresent = false;
                String oldPreferredLocations = this.preferredLocations;
                this.preferredLocations = null;
                return ((V) oldPreferredLocations);
            case "leasesCollectionThroughput":
                this.leasesCollectionThroughput$isPresent = false;
                return ((V) ((Long) this.leasesCollectionThroughput));
            case "connectionStringSetting":
                // Required keys can't be removed.
                throw new java.lang.UnsupportedOperationException();
            case "databaseName":
                throw new java.lang.UnsupportedOperationException();
            case "leaseExpirationInterval":
                this.leaseExpirationInterval$isPresent = false;
                return ((V) ((Long) this.leaseExpirationInterval));
            case "leaseAcquireInterval":
                this.leaseAcquireInterval$isPresent = false;
                return ((V) ((Long) this.leaseAcquireInterval));
            case "collectionName":
                throw new java.lang.UnsupportedOperationException();
            case "leaseCollectionPrefix":
                this.leaseCollectionPrefix$isPresent = false;
                String oldLeaseCollectionPrefix = this.leaseCollectionPrefix;
                this.leaseCollectionPrefix = null;
                return ((V) oldLeaseCollectionPrefix);
            case "startFromBeginning":
                this.startFromBeginning$isPresent = false;
                return ((V) ((Boolean) this.startFromBeginning));
            case "createLeaseCollectionIfNotExists":
                throw new java.lang.UnsupportedOperationException();
            case "leaseConnectionStringSetting":
                this.leaseConnectionStringSetting$isPresent = false;
                String oldLeaseConnectionStringSetting = this.leaseConnectionStringSetting;
                this.leaseConnectionStringSetting = null;
                return ((V) oldLeaseConnectionStringSetting);
        }
        // Unknown keys are removed from the parent storage.
        return super.remove(key);
    }

    @SuppressWarnings({ "unchecked" })
    public K[] getKeys() {
        // Uses the same key order as entrySet and values. The LinkedHashSet also drops any parent
        // key that repeats a field key.
        Set<K> ret = new java.util.LinkedHashSet<>();
        ret.add(((K) "connectionStringSetting"));
        ret.add(((K) "databaseName"));
        ret.add(((K) "collectionName"));
        if (leaseConnectionStringSetting$isPresent) {
            ret.add(((K) "leaseConnectionStringSetting"));
        }
        if (leaseDatabaseName$isPresent) {
            ret.add(((K) "leaseDatabaseName"));
        }
        if (leaseCollectionName$isPresent) {
            ret.add(((K) "leaseCollectionName"));
        }
        ret.add(((K) "createLeaseCollectionIfNotExists"));
        if (leasesCollectionThroughput$isPresent) {
            ret.add(((K) "leasesCollectionThroughput"));
        }
        if (leaseCollectionPrefix$isPresent) {
            ret.add(((K) "leaseCollectionPrefix"));
        }
        if (feedPollDelay$isPresent) {
            ret.add(((K) "feedPollDelay"));
        }
        if (leaseAcquireInterval$isPresent) {
            ret.add(((K) "leaseAcquireInterval"));
        }
        if (leaseExpirationInterval$isPresent) {
            ret.add(((K) "leaseExpirationInterval"));
        }
        if (leaseRenewInterval$isPresent) {
            ret.add(((K) "leaseRenewInterval"));
        }
        if (checkpointFrequency$isPresent) {
            ret.add(((K) "checkpointFrequency"));
        }
        if (maxItemsPerInvocation$isPresent) {
            ret.add(((K) "maxItemsPerInvocation"));
        }
        if (startFromBeginning$isPresent) {
            ret.add(((K) "startFromBeginning"));
        }
        if (preferredLocations$isPresent) {
            ret.add(((K) "preferredLocations"));
        }
        ret.addAll(super.keySet());
        // The array created here is a String[], which is then cast to K[].
        return ((K[]) ret.toArray(new String[ret.size()]));
    }

    /**
     * Passes the record type to MapValueImpl. The fields start at Java defaults, so every presence
     * flag begins false.
     */
    public $value$CosmosDBTriggerConfiguration(BType type) {
        super(type);
    }

    /**
     * Entry point that runs the init routine on the given strand and value and discards its
     * result.
     */
    public static void $init(Strand strand, MapValue value) {
        $value$CosmosDBTriggerConfiguration.CosmosDBTriggerConfiguration__init_(strand, value);
    }
}
