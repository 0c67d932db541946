// Stand-in for the runtime's array value: a list of values; a byte[] holds each byte as an int.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;

public class ArrayValueImpl implements ArrayValue {
    private final List<Object> values = new ArrayList<>();

    public ArrayValueImpl(BArrayType type, long size) {
    }

    public ArrayValueImpl(byte[] bytes) {
        for (byte b : bytes) {
            values.add((long) (b & 0xff));
        }
    }

    @Override
    public long size() {
        return values.size();
    }

    @Override
    public Object get(long index) {
        return values.get((int) index);
    }

    @Override
    public void append(Object value) {
        values.add(value);
    }
}
