// Stand-in for the runtime's strand: runs every call to completion on the calling thread, so
// nothing ever yields and the saved frames stay unused.
package org.ballerinalang.jvm.scheduling;

public class Strand {
    public boolean cancel;
    public Object[] frames = new Object[100];
    public int resumeIndex;

    public boolean isYielded() {
        return false;
    }
}
