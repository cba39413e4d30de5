// Stand-in for kotlin-reflect's DescriptorUtils under its renamed name resolve.DescriptorChecks (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package resolve;

import descriptors.ClassKind;
import descs.ClassNode;

public final class DescriptorChecks {
    public static final int DEFAULT_FLAGS = 0;

    private DescriptorChecks() {
    }

    public static boolean isKind(ClassNode descriptor, ClassKind kind) {
        return false;
    }
}
