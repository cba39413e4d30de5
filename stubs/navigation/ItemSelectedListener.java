// Stand-in for material's NavigationBarView.OnItemSelectedListener under its renamed name: the
// selection code is inlined in its caller (app/compat/ProxyHolder), so no member is called.
package navigation;

public interface ItemSelectedListener {
}
