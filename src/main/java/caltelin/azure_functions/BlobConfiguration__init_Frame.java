package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * path and connection start null until assigned. This class never checks them.
 */
public class BlobConfiguration__init_Frame {
    public Object value;
    public MapValue self;
    public String path;
    public String connection;
    public int state;

    public BlobConfiguration__init_Frame() {
    }
}
