// Stand-in for the property delegate of kotlin-reflect's DescriptorRendererOptionsImpl under the renamed name ur.j_2: an observable option that refuses changes once its options are locked.
package ur;

import kotlin.reflect.KProperty;

public final class j_2<V> extends cq.a_2<V> {
    private final k_2 options;

    public j_2(V initialValue, k_2 options) {
        super(initialValue);
        this.options = options;
    }

    @Override
    protected boolean beforeChange(KProperty<?> property, V oldValue, V newValue) {
        if (options.a) {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
        return true;
    }
}
