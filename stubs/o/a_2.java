// Stand-in for appcompat's ActionMode.Callback under its renamed name o.a_2: g onCreateActionMode, m onPrepareActionMode, k onActionItemClicked, h onDestroyActionMode.
package o;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface a_2 {
    boolean g(b_2 mode, MenuBuilder menu);

    void h(b_2 mode);

    boolean k(b_2 mode, MenuItem item);

    boolean m(b_2 mode, Menu menu);
}
