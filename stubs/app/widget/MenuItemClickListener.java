// Stand-in for the toolbar's OnMenuItemClickListener under its renamed name.
package app.widget;

public interface MenuItemClickListener extends android.widget.Toolbar.OnMenuItemClickListener {
}
