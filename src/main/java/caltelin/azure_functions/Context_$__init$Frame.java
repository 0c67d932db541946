/*
 * Plain holder of one init run's values: an object, a map, three flags and an int state.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

public class Context_$__init$Frame {
    public Object _1;
    public MapValue _2;
    public boolean _syn0;
    public boolean _3;
    public boolean _syn1;
    public int state;

    public Context_$__init$Frame() {
    }
}
