/*
 * Public typed slots and an int state, shaped like the init frames. It matches
 * getBytesFromInputDataFrame through _syn1, then holds MapValue slots at _3, _4 and _11 where that
 * frame holds String ones.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class getBodyFromHTTPInputDataFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public MapValue _3;
    public MapValue _4;
    public Object _5;
    public boolean _9;
    public MapValue _11;
    public boolean _15;
    public ErrorValue _17;
    public String _23;
    public String _25;
    public int state;
}
