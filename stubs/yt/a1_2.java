// Stand-in for kotlinx-serialization's descriptor hash (SerialDescriptor.hashCodeImpl) under its renamed name
// yt.a1_2.f: combines the serial name, the type parameters and the element names and kinds.
package yt;

import java.util.Arrays;
import wt.e_2;

public final class a1_2 {
    private a1_2() {
    }

    public static int f(e_2 descriptor, e_2[] typeParams) {
        int result = descriptor.getSerialName().hashCode();
        result = 31 * result + Arrays.hashCode(typeParams);
        int namesHash = 1;
        int kindHash = 1;
        for (e_2 element : descriptor.getElementDescriptors()) {
            namesHash = 31 * namesHash + (element.getSerialName() != null ? element.getSerialName().hashCode() : 0);
            kindHash = 31 * kindHash + (element.getKind() != null ? element.getKind().hashCode() : 0);
        }
        result = 31 * result + namesHash;
        result = 31 * result + kindHash;
        return result;
    }
}
