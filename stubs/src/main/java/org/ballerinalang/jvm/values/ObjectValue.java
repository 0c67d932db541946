// Stand-in for the runtime's object value: methods are reached by name through call.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;

public interface ObjectValue {

    BObjectType getType();

    Object call(Strand strand, String name, Object[] args);

    Object get(String name);

    void set(String name, Object value);
}
