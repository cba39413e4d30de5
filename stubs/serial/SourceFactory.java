// Stand-in for a sealed-class serializer's descriptor builder lambda under the renamed name serial.SourceFactory: adds
// the "type" element and one element per subclass descriptor that its serial.SourceSupplier gives.
package serial;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import java.util.Collections;

public final class SourceFactory implements Function1<ClassSerialDescriptorBuilder, Unit> {
    private final SourceSupplier supplier;
    private final int kind;

    public SourceFactory(SourceSupplier supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        builder.element("type", SerialDescriptorsKt.PrimitiveSerialDescriptor("type", PrimitiveKind.STRING.INSTANCE), Collections.emptyList(), false);
        for (SerialDescriptor descriptor : supplier.subclassDescriptors()) {
            builder.element(descriptor.getSerialName(), descriptor, Collections.emptyList(), false);
        }
        return Unit.INSTANCE;
    }
}
