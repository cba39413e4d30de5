// Stand-in for material's com.google.android.material.tabs.TabLayout (no AAR is served here): a horizontally scrolling strip for tabs; tabs in a row, one selected; listeners hear selections.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stand-in for TabLayout.OnTabSelectedListener. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        default void onTabUnselected(Tab tab) {
        }

        default void onTabReselected(Tab tab) {
        }
    }

    /** One tab: its text and position; a() is select(). */
    public final class Tab {
        public final CharSequence text;
        final TextView view;

        Tab(CharSequence text, TextView view) {
            this.text = text;
            this.view = view;
        }

        public int getPosition() {
            return tabs.indexOf(this);
        }

        public void a() {
            selectTab(this);
        }
    }

    /** The selected-tab listeners (L0, mSelectedListeners under its minified name). */
    public final ArrayList<OnTabSelectedListener> L0 = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private LinearLayout strip;
    private Tab selected;

    private LinearLayout strip() {
        if (strip == null) {
            strip = new LinearLayout(getContext());
            strip.setOrientation(LinearLayout.HORIZONTAL);
            addView(strip);
        }
        return strip;
    }

    /** Adds a tab with this text at the end. */
    public Tab addTab(CharSequence text) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        Tab tab = new Tab(text, view);
        view.setOnClickListener(v -> selectTab(tab));
        tabs.add(tab);
        strip().addView(view);
        if (selected == null) selectTab(tab);
        return tab;
    }

    /** Removes every tab; none is selected afterwards. */
    public void removeAllTabs() {
        tabs.clear();
        strip().removeAllViews();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** getTabAt(index) under its minified name; null outside the tabs. */
    public Tab j(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /** addOnTabSelectedListener under its minified name. */
    public void a(OnTabSelectedListener listener) {
        if (!L0.contains(listener)) L0.add(listener);
    }

    public Tab getSelectedTab() {
        return selected;
    }

    void selectTab(Tab tab) {
        Tab previous = selected;
        ArrayList<OnTabSelectedListener> listeners = new ArrayList<>(L0);
        if (previous == tab) {
            for (OnTabSelectedListener l : listeners) l.onTabReselected(tab);
            return;
        }
        selected = tab;
        for (Tab t : tabs) t.view.setSelected(t == tab);
        if (previous != null) for (OnTabSelectedListener l : listeners) l.onTabUnselected(previous);
        for (OnTabSelectedListener l : listeners) l.onTabSelected(tab);
    }
}
