// Stand-in for androidx.viewbinding's ViewBinding under its renamed name binding.ViewHolder: a
// binding's root view.
package binding;

import androidx.viewbinding.ViewBinding;

public interface ViewHolder extends ViewBinding {
}
