// Stand-in for kotlin-reflect's JvmType (a JVM type descriptor) under the renamed name jvmtypes.ComposeViewNode.
package jvmtypes;

public class ComposeViewNode {
    public final String descriptor;

    public ComposeViewNode(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public String toString() {
        return descriptor;
    }
}
