/*
 * Public typed slots and an int state, shaped like the init frames. Its fields match
 * extractStringMapFrame's through _32. From _33 on the two differ, and this one adds ArrayValue
 * and FPValue slots.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class extractHTTPHeadersFrame {
    public MapValue _0;
    public Object _1;
    public boolean _syn0;
    public MapValue _2;
    public MapValue _5;
    public MapValue _6;
    public ArrayValue _9;
    public ArrayValue _12;
    public ObjectValue _13;
    public ObjectValue _16;
    public Object _17;
    public Object _21;
    public boolean _22;
    public String _24;
    public MapValue _26;
    public String _28;
    public Object _32;
    public ArrayValue _33;
    public Object _37;
    public ArrayValue _38;
    public FPValue _41;
    public FPValue _42;
    public ArrayValue _43;
    /**
     * Being an int, state holds 0 on a fresh instance, the state at which the init methods in
     * azure$$$functions$1 begin their setup.
     */
    public int state;
}
