/*
 * Plain holder of public fields: six map values, one long, seven strings and an integer state,
 * with no methods, so every read and write goes straight to the fields.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$1Frame {
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public MapValue _5;
    public long _7;
    public String _9;
    public String _12;
    public String _15;
    public MapValue _16;
    public String _18;
    public String _20;
    public String _23;
    public MapValue _24;
    public String _26;
    public int state;
}
