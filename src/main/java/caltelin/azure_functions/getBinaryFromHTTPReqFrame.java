/*
 * Public typed slots, among them ArrayValue, ObjectValue and ErrorValue ones, plus an int state,
 * shaped like the init frames. Fields start as null, false or 0.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class getBinaryFromHTTPReqFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public Object _3;
    public ObjectValue _4;
    public String _6;
    public boolean _8;
    public ArrayValue _10;
    public boolean _14;
    public ErrorValue _16;
    public int state;
}
