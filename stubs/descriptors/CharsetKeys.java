// Stand-in for kotlinx-serialization's sealed-class kind (PolymorphicKind.SEALED) under the renamed name
// descriptors.CharsetKeys.
package descriptors;

import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialKind;

public final class CharsetKeys {
    public static final SerialKind kind = PolymorphicKind.SEALED.INSTANCE;

    private CharsetKeys() {
    }
}
