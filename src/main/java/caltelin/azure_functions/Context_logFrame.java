package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * _2 and _5 start null. This class applies no default.
 */
public class Context_logFrame {
    public Object _1;
    public String _2;
    public boolean _syn0;
    public MapValue _3;
    public String _5;
    public Object _7;
    public int state;

    public Context_logFrame() {
    }
}
