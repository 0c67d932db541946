package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Field holder whose fields start null and state 0.
 */
public class CosmosDBInputConfiguration__init_Frame {
    public Object value;
    public MapValue self;
    public int state;

    public CosmosDBInputConfiguration__init_Frame() {
    }
}
