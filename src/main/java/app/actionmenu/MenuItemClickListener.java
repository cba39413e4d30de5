package app.actionmenu;

import android.view.View;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;
import app.reader.TextActionMenu;

import kotlin.jvm.functions.Function1;

/**
 * Click on a row of an ActionMenuPopup: hands the clicked item's value (its key) to the popup's
 * callback. Dismissing the popup is left to the callback. Disabled rows take no clicks.
 * Kind 10: click on a row of the text menu (app/reader/TextItemAdapter): hands its entry to the menu.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    private final MenuItemAdapter adapter;
    private final BindingViewHolder holder;
    private final ActionMenuPopup popup;
    private final int kind;
    private final HeaderFooterAdapter2 rows;
    private final TextActionMenu menu;

    public MenuItemClickListener(MenuItemAdapter adapter, BindingViewHolder holder, ActionMenuPopup popup) {
        this.adapter = adapter;
        this.holder = holder;
        this.popup = popup;
        this.kind = -1;
        this.rows = null;
        this.menu = null;
    }

    public MenuItemClickListener(int kind, HeaderFooterAdapter2 rows, BindingViewHolder holder, TextActionMenu menu) {
        this.kind = kind;
        this.rows = rows;
        this.holder = holder;
        this.menu = menu;
        this.adapter = null;
        this.popup = null;
    }

    @Override
    public void onClick(View view) {
        if (kind == 10) {
            Object entry = rows.getItem(holder.getLayoutPosition());
            if (entry != null) {
                menu.onItemClick((p.m) entry);
            }
            return;
        }
        PopupActionItem item = (PopupActionItem) adapter.getItem(holder.getLayoutPosition());
        Function1 callback = popup.callback;
        if (item != null && callback != null) {
            callback.invoke(item.value);
        }
    }
}
