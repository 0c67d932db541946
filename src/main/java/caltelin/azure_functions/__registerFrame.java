package caltelin.azure_functions;

import org.ballerinalang.jvm.values.FPValue;

/**
 * initFunction starts null. Callers must assign it before use.
 */
public class __registerFrame {
    public Object value;
    public String name;
    public boolean savedFlag0;
    public FPValue initFunction;
    public boolean savedFlag1;
    public int state;

    public __registerFrame() {
    }
}
