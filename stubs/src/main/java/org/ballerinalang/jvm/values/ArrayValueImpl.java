// Stand-in for the runtime's array value: a list of values; a byte[] holds each byte as an int.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class ArrayValueImpl implements ArrayValue {
    private final BType type;
    private final List<Object> values = new ArrayList<>();

    public ArrayValueImpl(BArrayType type, long size) {
        this.type = type;
    }

    public ArrayValueImpl(byte[] bytes) {
        this.type = new BArrayType(BTypes.typeByte, -1);
        for (byte b : bytes) {
            values.add((long) (b & 0xff));
        }
    }

    @Override
    public BType getType() {
        return type;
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

    @Override
    public byte[] getBytes() {
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (long) (Long) values.get(i);
        }
        return bytes;
    }
}
