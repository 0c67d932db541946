/*
 * Public slots with an int state, shaped like the init frames. Each field keeps its Java default
 * until it is assigned.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class createContextFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public boolean _2;
    public boolean _syn1;
    public ObjectValue _3;
    public Object _5;
    public Object _6;
    public Object _11;
    public boolean _12;
    public int state;
}
