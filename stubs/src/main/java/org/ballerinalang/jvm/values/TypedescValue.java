// Stand-in for the runtime's typedesc value.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

/**
 * Keeps only the type it describes, which is set once in the constructor.
 */
public class TypedescValue {
    private final BType describingType;

    public TypedescValue(BType describingType) {
        this.describingType = describingType;
    }

    public BType getDescribingType() {
        return describingType;
    }
}
