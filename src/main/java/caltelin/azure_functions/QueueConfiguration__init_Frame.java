package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * _2 and _4 start null. This class does not check either.
 */
public class QueueConfiguration__init_Frame {
    public Object _1;
    public MapValue $__self;
    public String _2;
    public String _4;
    public int state;

    public QueueConfiguration__init_Frame() {
    }
}
