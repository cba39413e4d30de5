// Stand-in for androidx.lifecycle's LifecycleCoroutineScope and the lifecycleScope / coroutineScope
// extensions (lifecycle-runtime-ktx; no AAR is served here): a main-thread coroutine scope that is
// cancelled when its lifecycle is destroyed.
@file:JvmName("LifecycleOwnerKt")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** A scope tied to [lifecycle]: its coroutines are cancelled when the lifecycle reaches DESTROYED. */
abstract class LifecycleCoroutineScope internal constructor() : CoroutineScope {
    abstract val lifecycle: Lifecycle
}

internal class LifecycleCoroutineScopeImpl(
    override val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext,
) : LifecycleCoroutineScope(), LifecycleEventObserver {

    fun register() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            lifecycle.addObserver(this)
        } else {
            coroutineContext.cancel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

/** The lifecycle's scope, made on first use: a SupervisorJob on the main thread (immediate). */
val Lifecycle.coroutineScope: LifecycleCoroutineScope
    get() {
        while (true) {
            (internalScopeRef.get() as LifecycleCoroutineScopeImpl?)?.let { return it }
            val scope = LifecycleCoroutineScopeImpl(this, SupervisorJob() + Dispatchers.Main.immediate)
            if (internalScopeRef.compareAndSet(null, scope)) {
                scope.register()
                return scope
            }
        }
    }

/** The owner's lifecycle scope: cancelled when the owner is destroyed. */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = lifecycle.coroutineScope
