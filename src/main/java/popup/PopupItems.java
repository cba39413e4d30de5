package popup;

import android.content.Context;

import app.actionmenu.PopupActionMenu;

/** Adds entries to an item's popup action menu. */
public final class PopupItems {
    private PopupItems() {
    }

    /** Adds the entry key, titled by the string resource, when visible is set. */
    public static void addItem(Context context, int titleRes, PopupActionMenu menu, String key, boolean visible) {
        menu.addItem(context.getString(titleRes), key, visible);
    }
}
