// Stand-in for the runtime's function value: call hands the arguments, strand first, to the function.
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BFunctionType;

public class FPValue {
    private final Function<Object[], Object> function;
    public Object annotations;

    public FPValue(Function<Object[], Object> function, BFunctionType type, boolean concurrent) {
        this.function = function;
    }

    public Object call(Object[] args) {
        return function.apply(args);
    }
}
