// Stand-in for androidx.appcompat's MenuBuilder.Callback under its renamed name menu.MenuCallback:
// told of an item action (true when handled) and of a menu mode change.
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    boolean onItemSelected(MenuBuilder menu, MenuItem item);

    void onModeChange(MenuBuilder menu);
}
