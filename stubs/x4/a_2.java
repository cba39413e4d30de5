// Stand-in for androidx.core's SupportMenuItem under its renamed name x4.a_2: a MenuItem.
package x4;

import android.view.MenuItem;

public interface a_2 extends MenuItem {
}
