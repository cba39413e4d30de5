// Stand-in for material's BottomNavigationView (no AAR is served here): a NavigationBarView.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilder;

import app.compat.ProxyHolder;

import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationView extends NavigationBarView {
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // material's menu callback, which the app's minified build merged into ProxyHolder.
        ((MenuBuilder) getMenu()).setCallback(new ProxyHolder(this, 20));
    }
}
