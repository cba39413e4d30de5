// Stand-in for material's NavigationBarView (no AAR is served here): a row of items inflated from
// a menu resource into a MenuBuilder. A tap goes to the menu's callback first, as in material;
// when the callback leaves it unhandled, the item becomes the selected one. e is the
// item-selected listener, f the item-reselected one (renamed fields, read by that callback).
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import navigation.ItemSelectedListener;

public class NavigationBarView extends LinearLayout {
    public ItemSelectedListener e;
    public Object f;
    private final MenuBuilder menu;
    private int selectedItemId;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new MenuBuilder(context);
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) menuRes = attrs.getAttributeResourceValue(i, 0);
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                addItemView(menu.getItem(i));
            }
            if (menu.size() > 0) check(menu.getItem(0).getItemId());
        }
    }

    private void addItemView(MenuItem item) {
        TextView view = new TextView(getContext());
        view.setId(item.getItemId());
        view.setText(item.getTitle());
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        view.setPadding(0, 16, 0, 16);
        view.setOnClickListener(v -> onItemTapped(item));
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** An item's icon changed through the menu shows on its view at the next draw. */
    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        for (int i = 0; i < menu.size() && i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            if (view.getCompoundDrawables()[1] != menu.getItem(i).getIcon()) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, menu.getItem(i).getIcon(), null, null);
            }
        }
        super.dispatchDraw(canvas);
    }

    private void onItemTapped(MenuItem item) {
        boolean handled = menu.performItemAction(item);
        if (!handled) check(item.getItemId());
    }

    public Menu getMenu() {
        return menu;
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    /** Selects an item as a tap on it would: the callback is asked first. */
    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null && !menu.performItemAction(item)) check(itemId);
    }

    private void check(int itemId) {
        selectedItemId = itemId;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            boolean selected = item.getItemId() == itemId;
            item.setChecked(selected);
            TextView view = findViewById(item.getItemId());
            view.setSelected(selected);
            view.setAlpha(selected ? 1f : 0.6f);
        }
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        e = listener;
    }

    public void setOnItemReselectedListener(Object listener) {
        f = listener;
    }
}
