/*
 * Public typed slots plus an int state, with the same shape as the init frames. A new instance
 * starts with null, false and 0.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class ballerinax_azure_functions_0_0_0__init_Frame {
    public Object _0;
    public MapValue _1;
    public Object _4;
    public Object _5;
    public Object _8;
    public boolean _9;
    public Object _10;
    public boolean _13;
    public ErrorValue _15;
    public int state;
}
