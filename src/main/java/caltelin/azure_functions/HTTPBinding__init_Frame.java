package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * timeout is a long that starts at 0, and route starts null.
 */
public class HTTPBinding__init_Frame {
    public Object value;
    public MapValue self;
    public long timeout;
    public String route;
    public int state;

    public HTTPBinding__init_Frame() {
    }
}
