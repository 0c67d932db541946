/*
 * Plain holder with public map, string and integer state fields and no methods of its own.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$0Frame {
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public String _5;
    public String _7;
    public String _10;
    public int state;
}
