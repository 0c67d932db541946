// Stand-in for the runtime's field lock: calls run one at a time on their strand, so it holds nothing.
package org.ballerinalang.jvm;

public class BLock {
}
