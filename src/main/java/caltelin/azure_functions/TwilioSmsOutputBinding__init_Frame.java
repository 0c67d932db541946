package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Field holder only. Values stay at defaults until assigned.
 */
public class TwilioSmsOutputBinding__init_Frame {
    public Object value;
    public MapValue self;
    public int state;

    public TwilioSmsOutputBinding__init_Frame() {
    }
}
