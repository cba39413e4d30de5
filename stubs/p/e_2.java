// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo under its renamed name p.e_2: b the menu shown.
package p;

import androidx.appcompat.view.menu.MenuBuilder;

public class e_2 {
    public final MenuBuilder b;

    public e_2(MenuBuilder menu) {
        this.b = menu;
    }
}
