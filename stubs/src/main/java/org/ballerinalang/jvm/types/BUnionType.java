// Stand-in for the runtime's union type.
package org.ballerinalang.jvm.types;

import java.util.Arrays;

public class BUnionType extends BType {
    private final BType[] memberTypes;

    /**
     * typeFlags is ignored here, unlike the runtime.
     */
    public BUnionType(BType[] memberTypes, int typeFlags) {
        super(String.join("|", Arrays.stream(memberTypes).map(BType::getName).toArray(String[]::new)));
        this.memberTypes = memberTypes;
    }

    public BType[] getMemberTypes() {
        return memberTypes;
    }
}
