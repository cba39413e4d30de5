// Stand-in for kotlinx.serialization.json's JsonArraySerializer object under its renamed name zt.h_2: b is its
// descriptor (the JsonArray case that JsonElementSerializer defers to), taken from the served library.
package zt;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class h_2 {
    private h_2() {
    }

    public static final SerialDescriptor b = kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
}
