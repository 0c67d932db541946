// Stand-in for the runtime's service type: keeps the annotations that the module's annotation
// functions return, for the service (under its name) and for each resource (name.resource).
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class BServiceType extends BObjectType {
    public MapValue annotations;
    public AttachedFunction[] attachedFunctions = new AttachedFunction[0];

    public BServiceType(String typeName, BPackage pkg, int flags) {
        super(typeName, pkg, flags);
    }

    public void setAttachedFuncsAndProcessAnnots(MapValue globalAnnotMap, Strand strand, BServiceType originalType,
            AttachedFunction[] attachedFunctions) {
        this.attachedFunctions = attachedFunctions;
        this.annotations = annotationsOf(globalAnnotMap, strand, getName());
        for (AttachedFunction function : attachedFunctions) {
            function.annotations = annotationsOf(globalAnnotMap, strand, getName() + "." + function.funcName);
        }
    }

    private static MapValue annotationsOf(MapValue globalAnnotMap, Strand strand, String key) {
        Object annotationFunction = globalAnnotMap.get(key);
        return annotationFunction == null ? null : (MapValue) ((FPValue) annotationFunction).call(new Object[]{strand});
    }
}
