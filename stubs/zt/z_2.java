// Stand-in for kotlinx.serialization.json's JsonNullSerializer object under its renamed name zt.z_2: b is its
// descriptor (the JsonNull case that JsonElementSerializer defers to), taken from the served library.
package zt;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class z_2 {
    private z_2() {
    }

    public static final SerialDescriptor b = kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
}
