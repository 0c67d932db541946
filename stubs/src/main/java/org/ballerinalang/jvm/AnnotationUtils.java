// Stand-in for the runtime's annotation processing of function values.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class AnnotationUtils {

    /**
     * Keeps on fp whatever the module's annotation data holds under name (nothing when absent).
     */
    public static void processFPValueAnnotations(FPValue fp, MapValue annotationData, String name) {
        fp.annotations = annotationData.get(name);
    }
}
