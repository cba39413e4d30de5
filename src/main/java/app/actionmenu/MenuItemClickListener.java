package app.actionmenu;

import android.view.View;

import app.adapter.BindingViewHolder;

import kotlin.jvm.functions.Function1;

/**
 * Click on a row of an ActionMenuPopup: hands the clicked item's value (its key) to the popup's
 * callback. Dismissing the popup is left to the callback. Disabled rows take no clicks.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    private final MenuItemAdapter adapter;
    private final BindingViewHolder holder;
    private final ActionMenuPopup popup;

    public MenuItemClickListener(MenuItemAdapter adapter, BindingViewHolder holder, ActionMenuPopup popup) {
        this.adapter = adapter;
        this.holder = holder;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        PopupActionItem item = (PopupActionItem) adapter.getItem(holder.getLayoutPosition());
        Function1 callback = popup.callback;
        if (item != null && callback != null) {
            callback.invoke(item.value);
        }
    }
}
