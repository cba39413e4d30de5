// Stand-in for a fragment view-binding property delegate (the "by viewBinding" library) under its
// renamed name app.viewbinding.BindingDelegate: binds the fragment's current view once with
// viewBinder and gives that binding until the fragment has another view.
package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BindingDelegate<F : Fragment, B>(private val viewBinder: (F) -> B) : ReadOnlyProperty<F, B> {
    private var boundView: View? = null
    private var binding: B? = null

    override fun getValue(thisRef: F, property: KProperty<*>): B {
        val view = thisRef.requireView()
        val cached = binding
        if (cached != null && boundView === view) return cached
        return viewBinder(thisRef).also {
            binding = it
            boundView = view
        }
    }
}
