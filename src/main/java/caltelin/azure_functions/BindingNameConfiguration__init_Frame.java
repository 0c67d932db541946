/*
 * Holds two public values and an int state for one init run, starting null or 0.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

public class BindingNameConfiguration__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state;

    public BindingNameConfiguration__init_Frame() {
    }
}
