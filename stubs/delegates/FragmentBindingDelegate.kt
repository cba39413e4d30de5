// Stand-in for the fragment view-binding property delegate ("by viewBinding { Binding.bind(it) }") under its
// renamed name delegates.FragmentBindingDelegate: binds the fragment's view with bind, through BindingDelegate.
package delegates

import android.view.View
import androidx.fragment.app.Fragment
import app.viewbinding.BindingDelegate
import kotlin.properties.ReadOnlyProperty

class FragmentBindingDelegate<B>(bind: (View) -> B) :
    ReadOnlyProperty<Fragment, B> by BindingDelegate<Fragment, B>({ bind(it.requireView()) })
