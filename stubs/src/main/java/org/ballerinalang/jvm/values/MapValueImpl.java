// Stand-in for the runtime's map value: a LinkedHashMap whose put goes through putValue, which
// the record classes override for their fields.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.types.BType;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final BType type;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    /**
     * Nothing here freezes a value, so there is never a frozen map to refuse.
     */
    public void validateFreezeStatus() {
    }

    @Override
    public K[] getKeys() {
        return (K[]) keySet().toArray(new String[0]);
    }
}
