// Stand-in for the runtime's record type: records are checked by their declared type.
package org.ballerinalang.jvm.types;

public class BRecordType extends BType {

    public BRecordType(String typeName, BPackage pkg, int flags, boolean sealed) {
        super(typeName);
    }
}
