// Stand-in for kotlinx.serialization.json's JsonLiteralSerializer object under its renamed name zt.w_2:
// b is its descriptor (the JsonLiteral case that JsonElementSerializer defers to). The served
// library keeps that class package-private, so the same string descriptor is built here.
package zt;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class w_2 {
    private w_2() {
    }

    public static final SerialDescriptor b =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
}
