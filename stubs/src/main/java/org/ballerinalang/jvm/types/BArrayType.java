// Stand-in for the runtime's array type: element[], size -1 when open.
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {
    private final BType elementType;

    public BArrayType(BType elementType, int size) {
        super(elementType + "[]");
        this.elementType = elementType;
    }

    public BType getElementType() {
        return elementType;
    }
}
