// Stand-in for an enum serializer's descriptor builder lambda under the renamed name textutil.DeleteHttpTTSTask: adds
// one object element per constant of its enums.EnumHolder, in declaration order.
package textutil;

import enums.EnumHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

import java.util.Collections;

public final class DeleteHttpTTSTask implements Function1<ClassSerialDescriptorBuilder, Unit> {
    private final EnumHolder holder;
    private final int kind;

    public DeleteHttpTTSTask(EnumHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        for (Enum<?> value : holder.values) {
            SerialDescriptor element = SerialDescriptorsKt.buildSerialDescriptor(builder.getSerialName() + "." + value.name(),
                    StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE);
            builder.element(value.name(), element, Collections.emptyList(), false);
        }
        return Unit.INSTANCE;
    }
}
