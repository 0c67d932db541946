/*
 * Holds two strings, an object, a boolean and an integer state as public fields, with no methods.
 */
package caltelin.azure_functions;

public class $lambda$0Frame {
    public String _0;
    public Object _1;
    public boolean _syn0;
    public String _4;
    public int state;
}
