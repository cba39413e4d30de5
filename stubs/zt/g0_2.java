// Stand-in for kotlinx.serialization.json's JsonPrimitiveSerializer object under its renamed name zt.g0_2: b is its
// descriptor (the JsonPrimitive case that JsonElementSerializer defers to), taken from the served library.
package zt;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class g0_2 {
    private g0_2() {
    }

    public static final SerialDescriptor b = kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
}
