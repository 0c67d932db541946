// Stand-in for the runtime's union type.
package org.ballerinalang.jvm.types;

public class BUnionType extends BType {
    private final BType[] memberTypes;

    public BUnionType(BType[] memberTypes, int typeFlags) {
        super("union");
        this.memberTypes = memberTypes;
    }

    public BType[] getMemberTypes() {
        return memberTypes;
    }
}
