package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * _2 and _4 start null until assigned. This class never checks them.
 */
public class BlobConfiguration__init_Frame {
    public Object _1;
    public MapValue $__self;
    public String _2;
    public String _4;
    public int state;

    public BlobConfiguration__init_Frame() {
    }
}
