package caltelin.azure_functions;

import org.ballerinalang.jvm.values.FPValue;

/**
 * handler starts null. Callers must assign it before use.
 */
public class __registerFrame {
    public Object value;
    public String name;
    public boolean nameGiven;
    public FPValue handler;
    public boolean handlerGiven;
    public int state;

    public __registerFrame() {
    }
}
