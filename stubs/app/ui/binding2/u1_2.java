// Stand-in for kotlin-reflect's ReflectProperties.LazySoftVal under its renamed name app.ui.binding2.u1_2: a value computed on first use and kept through a soft reference, so it is computed again after the collector clears it.
package app.ui.binding2;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

public final class u1_2 implements Function0<Object> {
    private static final Object NULL_VALUE = new Object();

    private final Function0<?> initializer;
    private volatile SoftReference<Object> value;

    public u1_2(Object initialValue, Function0<?> initializer) {
        this.initializer = initializer;
        if (initialValue != null) {
            this.value = new SoftReference<>(initialValue);
        }
    }

    @Override
    public Object invoke() {
        SoftReference<Object> reference = value;
        Object cached = reference != null ? reference.get() : null;
        if (cached != null) {
            return cached == NULL_VALUE ? null : cached;
        }
        Object computed = initializer.invoke();
        value = new SoftReference<>(computed == null ? NULL_VALUE : computed);
        return computed;
    }
}
