/*
 * Holds one init run's values: an object, a map, four strings and an int state, all starting null
 * or 0.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

public class TwilioSmsConfiguration__init_Frame {
    public Object _1;
    public MapValue $__self;
    public String _2;
    public String _4;
    public String _5;
    public String _7;
    public int state;

    public TwilioSmsConfiguration__init_Frame() {
    }
}
