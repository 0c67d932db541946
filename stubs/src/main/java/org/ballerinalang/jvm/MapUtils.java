// Stand-in for the runtime's map store: checks the value against a map's constraint, then puts it.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.MapValue;

public class MapUtils {

    public static void handleMapStore(MapValue map, String key, Object value) {
        if (map.getType() instanceof BMapType
                && !TypeChecker.checkIsType(value, ((BMapType) map.getType()).getConstrainedType())) {
            throw new BLangRuntimeException("inherent type violation: cannot store a value of the wrong type under '"
                    + key + "'");
        }
        map.put(key, value);
    }
}
