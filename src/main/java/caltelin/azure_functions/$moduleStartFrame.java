/*
 * Holds an object, a boolean and an integer state as public fields, with no methods.
 */
package caltelin.azure_functions;

public class $moduleStartFrame {
    public Object _ret;
    public boolean _0;
    public int state;
}
