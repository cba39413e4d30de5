// Stand-in for material's NavigationBarView (no AAR is served here): a row of items inflated from
// a menu resource; e is the item-selected listener, f the item-reselected one (renamed fields).
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import navigation.ItemSelectedListener;

public class NavigationBarView extends LinearLayout {
    public ItemSelectedListener e;
    public Object f;
    private final Menu menu;
    private int selectedItemId;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) menuRes = attrs.getAttributeResourceValue(i, 0);
        }
        if (menuRes != 0) {
            new android.view.MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                addItemView(menu.getItem(i));
            }
            if (menu.size() > 0) setSelectedItemId(menu.getItem(0).getItemId());
        }
    }

    private void addItemView(MenuItem item) {
        TextView view = new TextView(getContext());
        view.setId(item.getItemId());
        view.setText(item.getTitle());
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        view.setPadding(0, 16, 0, 16);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public Menu getMenu() {
        return menu;
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public void setSelectedItemId(int itemId) {
        selectedItemId = itemId;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setChecked(item.getItemId() == itemId);
            findViewById(item.getItemId()).setSelected(item.getItemId() == itemId);
        }
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        e = listener;
    }

    public void setOnItemReselectedListener(Object listener) {
        f = listener;
    }
}
