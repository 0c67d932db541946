package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * _2 starts false and _4 starts null until assigned.
 */
public class TimerTriggerConfiguration__init_Frame {
    public Object _1;
    public MapValue $__self;
    public boolean _2;
    public String _4;
    public int state;

    public TimerTriggerConfiguration__init_Frame() {
    }
}
