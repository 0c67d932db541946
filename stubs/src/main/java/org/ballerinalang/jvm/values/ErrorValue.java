// Stand-in for the runtime's error value; it is also thrown when a strand is cancelled.
package org.ballerinalang.jvm.values;

public class ErrorValue extends RuntimeException {

    public ErrorValue(String message) {
        super(message);
    }
}
