// Stand-in for the runtime's base of object values.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BObjectType;

public abstract class AbstractObjectValue implements ObjectValue {
    private final BObjectType type;

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    @Override
    public BObjectType getType() {
        return type;
    }

    /**
     * Nothing here makes an object read-only, so every field update is allowed.
     */
    protected void checkFieldUpdate(String fieldName, Object value) {
    }
}
