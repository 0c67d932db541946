// Stand-in for the runtime's map and record value.
package org.ballerinalang.jvm.values;

import java.util.Map;

import org.ballerinalang.jvm.types.BType;

public interface MapValue<K, V> extends Map<K, V> {

    BType getType();

    K[] getKeys();
}
