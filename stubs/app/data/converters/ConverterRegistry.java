// Stand-in for Compose UI text's savers table (SaversKt) under the renamed name app.data.converters.ConverterRegistry:
// the span-style saver (edgeConverter), the annotation-range-list saver (listConverter) and the TextUnit saver
// (positionConverter). Each restores the saved form that its save function wrote.
package app.data.converters;

import app.core.ConverterPair;
import app.units.AwaitDeferredCoroutine;

import java.util.ArrayList;
import java.util.List;

public final class ConverterRegistry {
    private ConverterRegistry() {
    }

    /** A span style is saved as the list of its attributes and restored around them. */
    public static final ConverterPair edgeConverter = new ConverterPair(
            (kotlin.jvm.functions.Function1<Object, Object>) style -> ((EdgeValue) style).attributes,
            saved -> new EdgeValue(saved));

    /** The annotation ranges are saved as a list and restored as a copy of it. */
    public static final ConverterPair listConverter = new ConverterPair(
            (kotlin.jvm.functions.Function1<Object, Object>) ranges -> new ArrayList<>((List<?>) ranges),
            saved -> new ArrayList<>((List<?>) saved));

    /**
     * A TextUnit is saved as [value, type]: value a Float, type the raw unit type (the high 32 bits of the packed
     * value); restored into the packed long.
     */
    public static final ConverterPair positionConverter = new ConverterPair(
            (kotlin.jvm.functions.Function1<Object, Object>) unit -> {
                long packed = ((AwaitDeferredCoroutine) unit).value;
                List<Object> saved = new ArrayList<>();
                saved.add(Float.intBitsToFloat((int) packed));
                saved.add(packed & 0xFF00000000L);
                return saved;
            },
            saved -> {
                List<?> list = (List<?>) saved;
                float value = ((Number) list.get(0)).floatValue();
                long type = ((Number) list.get(1)).longValue();
                return new AwaitDeferredCoroutine(type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL));
            });
}
