// Stand-in for the runtime's object type.
package org.ballerinalang.jvm.types;

public class BObjectType extends BType {

    public BObjectType(String typeName, BPackage pkg, int flags) {
        super(typeName);
    }
}
