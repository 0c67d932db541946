package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * runOnStartup starts false and schedule starts null until assigned.
 */
public class TimerTriggerConfiguration__init_Frame {
    public Object value;
    public MapValue self;
    public boolean runOnStartup;
    public String schedule;
    public int state;

    public TimerTriggerConfiguration__init_Frame() {
    }
}
