// Stand-in for the fragment "by viewBinding(Binding::bind)" helper under its renamed name app.viewbinding.StructureBuilder: binds the fragment's view with bind, through BindingDelegate.
package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

object StructureBuilder {
    @JvmStatic
    fun <F : Fragment, B> viewBinding(fragment: F, bind: (View) -> B): ReadOnlyProperty<F, B> =
        BindingDelegate { f: F -> bind(f.requireView()) }
}
