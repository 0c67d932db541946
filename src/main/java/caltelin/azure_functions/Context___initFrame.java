package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Plain field holder. References start null, booleans false and state 0 until assigned.
 */
public class Context___initFrame {
    public Object value;
    public MapValue self;
    public boolean savedFlag0;
    public boolean flag;
    public boolean savedFlag1;
    public String name;
    public Object first;
    public Object second;
    public MapValue config;
    public String text;
    public boolean found;
    public Object entry;
    public boolean completed;
    public ErrorValue failure;
    public String label;
    public Object data;
    public MapValue options;
    public String key;
    /**
     * Zero on every new frame. Nothing here changes it.
     */
    public int state;

    public Context___initFrame() {
    }
}
