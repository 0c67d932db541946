// Stand-in for the http module's type descriptors.
package ballerina.http;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;

public class ___init {
    static final BPackage pkg = new BPackage("ballerina", "http", "0.0.0");
    public static final BObjectType $type$Listener = new BObjectType("Listener", pkg, 0);
    public static final BObjectType $type$Caller = new BObjectType("Caller", pkg, 0);
    public static final BObjectType $type$Request = new BObjectType("Request", pkg, 0);
    public static final BObjectType $type$Response = new BObjectType("Response", pkg, 0);
}
