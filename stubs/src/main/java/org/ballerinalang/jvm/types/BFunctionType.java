// Stand-in for the runtime's function type.
package org.ballerinalang.jvm.types;

public class BFunctionType extends BType {

    public BFunctionType(BType[] paramTypes, BType restType, BType retType) {
        super("function");
    }
}
