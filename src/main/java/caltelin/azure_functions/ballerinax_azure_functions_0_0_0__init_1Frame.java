/*
 * Holds ballerinax_azure_functions_0_0_0__init_1's locals across a yield, such as the dispatch map
 * in _1, the service object in _12 and the __attach result in _24, with state naming the call to
 * repeat.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ballerinax_azure_functions_0_0_0__init_1Frame {
    public Object _0;
    public MapValue _1;
    public Object _4;
    public FPValue _5;
    public String _7;
    public Object _8;
    public FPValue _9;
    public String _11;
    public ObjectValue _12;
    public ObjectValue _14;
    public ObjectValue _17;
    public boolean _18;
    public Object _23;
    public Object _24;
    public Object _29;
    public boolean _30;
    public Object _31;
    public boolean _34;
    public ErrorValue _36;
    public int state;
}
