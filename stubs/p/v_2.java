// Stand-in for appcompat's MenuPresenter.Callback under its renamed name p.v_2: a onCloseMenu, r onOpenSubMenu.
package p;

import androidx.appcompat.view.menu.MenuBuilder;

public interface v_2 {
    void a(MenuBuilder menu, boolean allMenusAreClosing);

    boolean r(MenuBuilder subMenu);
}
