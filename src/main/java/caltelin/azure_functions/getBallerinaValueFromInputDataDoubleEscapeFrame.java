/*
 * Public slots, including a TypedescValue, plus an int state. The field names and types match
 * getBallerinaValueFromInputDataFrame exactly.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class getBallerinaValueFromInputDataDoubleEscapeFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public TypedescValue _3;
    public boolean _syn2;
    public Object _4;
    public boolean _8;
    public Object _14;
    public Object _15;
    public Object _17;
    public int state;
}
