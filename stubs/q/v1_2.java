// Stand-in for androidx.appcompat's Toolbar.OnMenuItemClickListener under its renamed name: told of
// the menu item picked.
package q;

import android.view.MenuItem;

public interface v1_2 {
    boolean onMenuItemClick(MenuItem item);
}
