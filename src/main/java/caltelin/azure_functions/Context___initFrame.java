/*
 * Plain holder for one init run's values, with objects, strings, maps, flags, an error slot and an
 * int state, all public and mutable.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class Context___initFrame {
    public Object _1;
    public MapValue _2;
    public boolean _syn0;
    public boolean _3;
    public boolean _syn1;
    public String _6;
    public Object _8;
    public Object _9;
    public MapValue _10;
    public String _12;
    public boolean _14;
    public Object _16;
    public boolean _20;
    public ErrorValue _22;
    public String _28;
    public Object _29;
    public MapValue _30;
    public String _34;
    /**
     * state starts at 0 and nothing here changes it; its meaning rests with the code that sets it.
     */
    public int state;

    public Context___initFrame() {
    }
}
