/*
 * Click handler shared by the select-action bar's buttons, chosen by type. Type 0 cancels and type
 * 1 selects all, each through the bar's callback only when one is set. Any other type opens an
 * overflow popup listing the bar menu's visible, enabled items. The popup pre-marks the items
 * whose ids are in SelectActionBar.checkedItemIds and anchors below the more button. A pick is
 * handed to an ActionListener along with the popup, the item list and the bar.
 */
package app.actionmenu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatImageView;

import app.parse.FileUtils;

import app.ui.binding.SelectActionBarBinding;

import app.menu.MenuEntry;

import io.legado.app.ui.widget.SelectActionBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kp.s_2;
import kp.t_2;
import kp.x_2;

import actions.ActionListener;

public final class SelectActionClick implements View.OnClickListener {

    public final int type;
    public final SelectActionBar bar;

    public SelectActionClick(SelectActionBar bar, int type) {
        this.type = type;
        this.bar = bar;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0:
                SelectActionCallback callback = bar.callBack;
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            case 1:
                SelectActionCallback callback2 = bar.callBack;
                if (callback2 != null) {
                    callback2.onSelectAll();
                }
                break;
            default:
                MenuBuilder menuBuilder = bar.menu;
                // A null menu leaves list null here, so it falls back to x_2.a below.
                List list = null;
                if (menuBuilder != null) {
                    ArrayList arrayList = new ArrayList();
                    int size = menuBuilder.size();
                    for (int i = 0; i < size; i++) {
                        MenuItem item = menuBuilder.getItem(i);
                        // Hidden or disabled items are dropped, so they are neither shown nor
                        // marked checked.
                        if (item.isVisible() && item.isEnabled()) {
                            arrayList.add(item);
                        }
                    }
                    list = arrayList;
                }
                if (list == null) {
                    list = x_2.a;
                }
                // With no usable items, no popup is built and the click does nothing.
                if (!list.isEmpty()) {
                    SelectActionBarBinding binding = bar.binding;
                    Context context = bar.getContext();
                    ActionMenuPopup actionMenuPopup = new ActionMenuPopup(Objects.requireNonNull(context));
                    actionMenuPopup.enableRecyclerView();
                    ArrayList checkedItems = new ArrayList();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        MenuItem menuItem = (MenuItem) iterator.next();
                        // checkedItemIds is read from the class, not the bar instance, so every
                        // bar consults the same set.
                        if (SelectActionBar.checkedItemIds.contains(menuItem.getItemId())) {
                            checkedItems.add(menuItem);
                        }
                    }
                    // Keys are item ids turned into strings, the same form used for each MenuEntry
                    // value below, so a checked key lines up with its entry. For example, id 7
                    // gives key "7" and entry value "7".
                    ArrayList checkedKeys = new ArrayList(t_2.U(checkedItems, 10));
                    for (MenuItem menuItem : (List<MenuItem>) checkedItems) {
                        checkedKeys.add(String.valueOf(menuItem.getItemId()));
                    }
                    actionMenuPopup.setSelectedKeys(s_2.Y0(checkedKeys));
                    ArrayList arrayList3 = new ArrayList(t_2.U(list, 10));
                    for (MenuItem menuItem2 : (List<MenuItem>) list) {
                        String charSequence = String.valueOf(menuItem2.getTitle());
                        String valueOf = String.valueOf(menuItem2.getItemId());
                        arrayList3.add(new MenuEntry(valueOf, charSequence));
                    }
                    actionMenuPopup.setEntries(arrayList3);
                    // The ActionListener gets the MenuItem list itself, not just the string
                    // entries, together with the popup and the bar.
                    actionMenuPopup.callback = new ActionListener(4, actionMenuPopup, list, bar);
                    // The drop-down sits 4dp below the more button, converted to pixels and
                    // truncated to an int.
                    actionMenuPopup.showAsDropDown((AppCompatImageView) binding.moreButton, 0, (int) FileUtils.dpToPx(4.0f));
                }
                break;
        }
    }
}
