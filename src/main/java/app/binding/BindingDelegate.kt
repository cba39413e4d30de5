// The view-binding delegate that fragments create as ViewBindingFactory(bind) (app/explore2/KindPickerDialog);
// the merged class of that name (ViewBindingFactory.java) makes other screens' bindings by case.
package app.binding

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The binding of the fragment's view, made by [bind] the first time it is read for that view. */
fun <T> ViewBindingFactory(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = object : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private var boundView: View? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        return binding?.takeIf { boundView === view } ?: bind(view).also { binding = it; boundView = view }
    }
}
