/*
 * Holds two public values and an int state for one init run, unchecked.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

public class HTTPRequest__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state;

    public HTTPRequest__init_Frame() {
    }
}
