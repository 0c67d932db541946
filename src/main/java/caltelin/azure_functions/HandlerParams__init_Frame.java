/*
 * Public holder for one init run's values, with strings, maps, a flag, an array slot, a long and
 * an int state, each starting at its Java default.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Plain holder. _13 starts null, and _14, a long, starts at 0.
 */
public class HandlerParams__init_Frame {
    public Object _1;
    public MapValue $__self;
    /**
     * _2 starts false; nothing in this class sets it.
     */
    public boolean _2;
    public String _4;
    public Object _5;
    public MapValue _6;
    public MapValue _8;
    public String _12;
    public ArrayValue _13;
    public long _14;
    public String _16;
    public String _19;
    public int state;

    public HandlerParams__init_Frame() {
    }
}
