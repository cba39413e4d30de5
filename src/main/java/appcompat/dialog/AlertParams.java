/*
 * Mutable record of a panel's state: content and title ids, gravity, animation style, decor and
 * views, menu and presenter, status flags and a saved Bundle. It has no methods, so all code that
 * uses it reads and writes the public fields directly.
 */
package appcompat.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import menus.MenuPresenter;

import views.ThemedContext;

public final class AlertParams {
    public int contentViewId;
    public int customTitleViewId;
    public int gravity;
    public int animationStyle;
    public PanelLayout decorView;
    public View shownView;
    public View createdView;
    public MenuBuilder menu;
    public MenuPresenter menuPresenter;
    public ThemedContext presenterContext;
    public boolean prepared;
    public boolean handled;
    public boolean open;
    public boolean expanded;
    public boolean refreshNeeded;
    public Bundle savedState;
}
