/*
 * Holds ballerinax_azure_functions_0_0_0__init_0's locals across a yield. Each local is copied
 * into a field here, for example the port into _4 and the init_1 result into _25, then read back
 * on resume.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ballerinax_azure_functions_0_0_0__init_0Frame {
    public Object _0;
    public ObjectValue _1;
    public long _4;
    public Object _5;
    public String _6;
    public String _7;
    public boolean _9;
    public long _11;
    public boolean _15;
    public ErrorValue _17;
    public Object _22;
    public Object _24;
    public Object _25;
    public Object _28;
    public boolean _29;
    public Object _30;
    public boolean _33;
    public ErrorValue _35;
    public int state;
}
