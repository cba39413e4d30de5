// Stand-in for the fragment view-binding property delegate ("by viewBinding { view -> Binding.bind(view) }")
// under its renamed name app.viewbinding.ViewBindingDelegate: binds the fragment's view with bind, through
// BindingDelegate.
package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<F : Fragment, B>(private val bind: (View) -> B) : ReadOnlyProperty<F, B> {
    private val delegate = BindingDelegate<F, B> { f -> bind(f.requireView()) }

    override fun getValue(thisRef: F, property: KProperty<*>): B = delegate.getValue(thisRef, property)
}
