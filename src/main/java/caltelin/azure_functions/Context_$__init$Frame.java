package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Both boolean fields start false. The constructor never sets them.
 */
public class Context_$__init$Frame {
    public Object value;
    public MapValue self;
    public boolean savedFlag0;
    public boolean flag;
    public boolean savedFlag1;
    public int state;

    public Context_$__init$Frame() {
    }
}
