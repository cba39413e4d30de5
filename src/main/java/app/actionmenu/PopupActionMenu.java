/*
 * Collects menu entries and a set of checked keys, then shows them as an ActionMenuPopup dropped
 * below an anchor view. Callers add entries with addItem before calling showAt. Each showAt builds
 * a fresh popup from the current lists and forwards the chosen action to the given function
 * through a LambdaDispatcher.
 */
package app.actionmenu;

import android.content.Context;
import android.view.View;

import app.parse.FileUtils;

import app.ui.dispatch.LambdaDispatcher;

import app.menu.MenuEntry;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

public final class PopupActionMenu {
    public final Context context;
    public final ArrayList items;
    public final LinkedHashSet checkedKeys;

    public PopupActionMenu(Context context) {
        // getClass() only forces an early NullPointerException on a null context. showAt does the
        // same with the anchor.
        context.getClass();
        this.context = context;
        this.items = new ArrayList();
        this.checkedKeys = new LinkedHashSet();
    }

    public final void showAt(View anchor, final Function1 onActionSelected) {
        anchor.getClass();
        Context context = this.context;
        ActionMenuPopup actionMenuPopup = new ActionMenuPopup(context);
        actionMenuPopup.enableRecyclerView();
        actionMenuPopup.setSelectedKeys(this.checkedKeys);
        actionMenuPopup.setEntries(this.items);
        actionMenuPopup.callback = new LambdaDispatcher(5, actionMenuPopup, onActionSelected);
        // The popup sits 4dp below the anchor, converted to pixels and truncated to an int.
        actionMenuPopup.showAsDropDown(anchor, 0, (int) FileUtils.dpToPx(4.0f));
    }

    public final void addItem(String title, String value, boolean visible) {
        if (visible) {
            this.items.add(new MenuEntry(value, title));
        }
    }
}
