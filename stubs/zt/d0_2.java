// Stand-in for kotlinx.serialization.json's JsonObjectSerializer object under its renamed name zt.d0_2: b is its
// descriptor (the JsonObject case that JsonElementSerializer defers to), taken from the served library.
package zt;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class d0_2 {
    private d0_2() {
    }

    public static final SerialDescriptor b = kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
}
