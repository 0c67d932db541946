package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * _2 is a long that starts at 0, and _4 starts null.
 */
public class HTTPBinding__init_Frame {
    public Object _1;
    public MapValue $__self;
    public long _2;
    public String _4;
    public int state;

    public HTTPBinding__init_Frame() {
    }
}
