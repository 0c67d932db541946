package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * message and level start null. This class applies no default level.
 */
public class Context_logFrame {
    public Object value;
    public String message;
    public boolean savedFlag0;
    public MapValue fields;
    public String level;
    public Object result;
    public int state;

    public Context_logFrame() {
    }
}
