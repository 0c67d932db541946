// Stand-in for the lang.int module: parses a decimal int.
package ballerina.lang_int;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

public class int_ {

    public static Object fromString(Strand strand, String s, boolean sGiven) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return BallerinaErrors.createError("'" + s + "' is not an int");
        }
    }
}
