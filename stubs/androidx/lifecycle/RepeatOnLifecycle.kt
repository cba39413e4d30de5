// Stand-in for lifecycle-runtime-ktx's repeatOnLifecycle (no AAR is served here): runs block each time the
// lifecycle reaches state, cancels it when the lifecycle falls below, and returns once it is destroyed.
@file:JvmName("RepeatOnLifecycleKt")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    // androidx throws IllegalArgumentException when state is INITIALIZED; this stub has no such
    // check.
    if (currentState == Lifecycle.State.DESTROYED) return
    coroutineScope {
        withContext(Dispatchers.Main.immediate) {
            var job: Job? = null
            var observer: LifecycleEventObserver? = null
            try {
                suspendCancellableCoroutine { continuation ->
                    val update = {
                        if (currentState.isAtLeast(state)) {
                            if (job == null) job = this@coroutineScope.launch(block = block)
                        } else {
                            job?.cancel()
                            job = null
                        }
                        if (currentState == Lifecycle.State.DESTROYED && continuation.isActive) continuation.resume(Unit)
                    }
                    observer = LifecycleEventObserver { _, _ -> update() }
                    addObserver(observer!!)
                    update()
                }
            } finally {
                job?.cancel()
                observer?.let { removeObserver(it) }
            }
        }
    }
}
