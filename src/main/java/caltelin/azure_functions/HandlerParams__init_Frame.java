package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Plain holder. items starts null, and count, a long, starts at 0.
 */
public class HandlerParams__init_Frame {
    public Object value;
    public MapValue self;
    public boolean savedFlag0;
    public String name;
    public Object first;
    public MapValue config;
    public MapValue options;
    public String type;
    public ArrayValue items;
    public long count;
    public String key;
    public String label;
    /**
     * Starts at 0 on every new instance.
     */
    public int state;

    public HandlerParams__init_Frame() {
    }
}
