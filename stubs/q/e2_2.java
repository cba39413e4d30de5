// Stand-in for appcompat's MenuItemHoverListener under its renamed name q.e2_2: F when the pointer leaves an item, t when it enters one.
package q;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface e2_2 {
    void F(MenuBuilder menu, MenuItem item);

    void t(MenuBuilder menu, p.m item);
}
