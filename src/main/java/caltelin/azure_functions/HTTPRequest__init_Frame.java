package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Plain holder: references null and state 0 on construction.
 */
public class HTTPRequest__init_Frame {
    public Object value;
    public MapValue self;
    public int state;

    public HTTPRequest__init_Frame() {
    }
}
