/*
 * Public typed slots and an int state, shaped like the init frames. From _3 on it holds mainly
 * String slots, and every field starts at its Java default.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class getBytesFromInputDataFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _3;
    public String _4;
    public Object _5;
    public boolean _9;
    public String _11;
    public boolean _15;
    public ErrorValue _17;
    public String _22;
    public Object _23;
    public String _25;
    public int state;
}
