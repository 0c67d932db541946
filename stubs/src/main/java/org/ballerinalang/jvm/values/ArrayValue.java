// Stand-in for the runtime's array value.
package org.ballerinalang.jvm.values;

public interface ArrayValue {

    long size();

    Object get(long index);

    void append(Object value);
}
