package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * All four string fields start null. This class never checks them.
 */
public class TwilioSmsConfiguration__init_Frame {
    public Object value;
    public MapValue self;
    public String accountSid;
    public String authToken;
    public String from;
    public String to;
    public int state;

    public TwilioSmsConfiguration__init_Frame() {
    }
}
