// Stand-in for androidx.lifecycle's ViewModelLazy (no AAR is served here): the owner's view model of the class,
// taken from the owner's store, else made by the owner's factory and kept in the store, on first read.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { throw UnsupportedOperationException() },
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            cached?.let { return it }
            val store = storeProducer()
            val key = viewModelClass.java.name
            @Suppress("UNCHECKED_CAST")
            val viewModel = store.get(key) as VM? ?: factoryProducer().create(viewModelClass.java).also { store.put(key, it) }
            cached = viewModel
            return viewModel
        }

    override fun isInitialized(): Boolean = cached != null
}
