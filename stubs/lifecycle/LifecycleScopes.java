// Stand-in for lifecycle-runtime-ktx's lifecycleScope under the renamed name lifecycle.LifecycleScopes: hands on to
// the androidx.lifecycle stand-in.
package lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope of(LifecycleOwner owner) {
        return scopeOf(owner);
    }
}
