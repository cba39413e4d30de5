// Stand-in for lifecycle-runtime-ktx's LifecycleOwner.lifecycleScope under the renamed name z5.v0_2: g the owner's scope (a CoroutineScope), whose b is its coroutine context.
package z5;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.CoroutineContext;

public final class v0_2 implements kotlinx.coroutines.CoroutineScope, q_2 {
    public final CoroutineContext b;

    private v0_2(CoroutineContext context) {
        this.b = context;
    }

    /** The scope itself, so that coroutines can be launched in it. */
    @Override
    public CoroutineContext getCoroutineContext() {
        return b;
    }

    public static v0_2 g(LifecycleOwner owner) {
        return new v0_2(LifecycleOwnerKt.getLifecycleScope(owner).getCoroutineContext());
    }
}
