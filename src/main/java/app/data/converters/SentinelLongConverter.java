/*
 * Turns a packed long colour value into a ColorFactory result, or into Boolean.FALSE when it holds
 * the unset sentinel.
 */
package app.data.converters;

import kotlin.jvm.functions.Function2;

import graphics.ColorFactory;

public final class SentinelLongConverter implements Function2 {
    public static final SentinelLongConverter INSTANCE = new SentinelLongConverter();

    @Override
    public final Object invoke(Object registry, Object value) {
        // The registry argument is unused; only the wrapper's long is read.
        long packed = ((graphics.ColorUtils) value).value;
        // 16L is the sentinel for an unset value
        return packed == 16L ? Boolean.FALSE : ColorFactory.create(packed);
    }
}
