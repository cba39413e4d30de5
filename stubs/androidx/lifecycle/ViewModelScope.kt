// Stand-in for androidx.lifecycle's viewModelScope extension (lifecycle-viewmodel-ktx; no AAR is served
// here): the view model's coroutine scope on the main thread, cancelled when the view model is cleared.
@file:JvmName("ViewModelKt")

package androidx.lifecycle

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

private class CloseableScope(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
    override fun close() = coroutineContext.cancel()
}

val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(this) {
        (scope as CoroutineScope?) ?: CloseableScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }
    }
