// Stand-in for androidx.activity's viewModels() (activity-ktx; no AAR is served here): the activity's
// view model of the asked class, made on first use with its no-argument constructor and kept in a
// ViewModelStore that is cleared when the activity is destroyed. (f.m is ComponentActivity.)
@file:JvmName("ActivityViewModelLazyKt")

package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/** The activity's [VM], made when first read. */
inline fun <reified VM : ViewModel> f.m.viewModels(): Lazy<VM> = ActivityViewModelLazy(this, VM::class.java)

class ActivityViewModelLazy<VM : ViewModel>(
    private val activity: f.m,
    private val viewModelClass: Class<VM>,
) : Lazy<VM> {
    private var cached: VM? = null
    private var store: ViewModelStore? = null

    override val value: VM
        get() {
            cached?.let { return it }
            val viewModel = viewModelClass.getDeclaredConstructor().newInstance()
            val viewModels = store ?: ViewModelStore().also { made ->
                store = made
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) made.clear()
                })
            }
            viewModels.put(viewModelClass.name, viewModel)
            cached = viewModel
            return viewModel
        }

    override fun isInitialized(): Boolean = cached != null
}
