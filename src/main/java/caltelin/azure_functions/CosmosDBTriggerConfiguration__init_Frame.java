package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * _2 starts false until assigned. This class sets no other default.
 */
public class CosmosDBTriggerConfiguration__init_Frame {
    public Object _1;
    public MapValue $__self;
    public boolean _2;
    public String _4;
    public int state;

    public CosmosDBTriggerConfiguration__init_Frame() {
    }
}
