// Stand-in for the runtime's array value.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public interface ArrayValue {

    BType getType();

    long size();

    Object get(long index);

    void append(Object value);

    byte[] getBytes();
}
