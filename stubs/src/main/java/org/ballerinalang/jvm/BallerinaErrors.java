// Stand-in for the runtime's error factory.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {

    public static ErrorValue createError(String message) {
        return new ErrorValue(message);
    }

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue("strand was cancelled");
    }
}
