package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * createLeases starts false until assigned. This class sets no other default.
 */
public class CosmosDBTriggerConfiguration__init_Frame {
    public Object value;
    public MapValue self;
    public boolean createLeases;
    public String connection;
    public int state;

    public CosmosDBTriggerConfiguration__init_Frame() {
    }
}
