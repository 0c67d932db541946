/*
 * Public Object, boolean and ErrorValue slots plus an int state. Its fields match
 * ballerinax_azure_functions_0_0_0__stop_Frame one for one.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ErrorValue;

public class ballerinax_azure_functions_0_0_0__start_Frame {
    public Object _0;
    public Object _1;
    public Object _2;
    public Object _6;
    public boolean _7;
    public Object _8;
    public boolean _11;
    public ErrorValue _13;
    public int state;
}
