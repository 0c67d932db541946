// Stand-in for the runtime's module identity.
package org.ballerinalang.jvm.types;

public class BPackage {
    public BPackage(String org, String name, String version) {
    }
}
