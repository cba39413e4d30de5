// Stand-in for androidx.viewbinding's ViewBinding under its renamed name bindings.ViewHolder: a
// binding's root view. It is binding.ViewHolder too (the same ViewBinding under another renamed
// name), so these bindings go into the adapters that take that one.
package bindings;

public interface ViewHolder extends binding.ViewHolder {
}
