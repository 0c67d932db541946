/*
 * Plain holder with two map values, an object, a boolean, a string and an integer state, and no
 * methods.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$2Frame {
    public MapValue _0;
    public MapValue _1;
    public Object _3;
    public boolean _4;
    public String _6;
    public int state;
}
