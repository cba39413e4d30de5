/*
 * Abstract base for a bar-style host of a title and an options menu. The optional operations
 * default to doing nothing: the menu, collapse and key methods return false, startActionMode
 * returns null and onDestroy is empty, so a subclass overrides only what it supports. Showing,
 * hiding, the title, display options, the themed context, menu invalidation, key shortcuts and
 * onStop have no default and must be implemented.
 */
package appcompat.dialog;

import android.content.Context;
import android.view.KeyEvent;

import app.core.TypedHolder;

import o.b_2;

public abstract class DialogHost {
    public boolean closeOptionsMenu() {
        return false;
    }

    public boolean collapseActionView() {
        return false;
    }

    public void onDestroy() {}

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean openOptionsMenu() {
        return false;
    }

    public b_2 startActionMode(TypedHolder callback) {
        return null;
    }

    public abstract boolean isShowing();

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract void hide();

    public abstract void invalidateOptionsMenu();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract void setDefaultDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void onStop();

    public abstract void setDisplayShowTitleEnabled(boolean enabled);

    public abstract void setTitle(CharSequence title);

    public abstract void show();
}
