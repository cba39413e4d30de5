// Stand-in for kotlinx-serialization's enum kind (SerialKind.ENUM) under the renamed name
// descriptors.AdapterFactory.
package descriptors;

import kotlinx.serialization.descriptors.SerialKind;

public final class AdapterFactory {
    public static final SerialKind kind = SerialKind.ENUM.INSTANCE;

    private AdapterFactory() {
    }
}
