// Stand-in for material's ViewUtils.OnApplyWindowInsetsListener under its renamed name wd.m: d gets the insets and a copy of the view's initial padding (sy.f_2).
package wd;

import android.view.View;

import d5.k2_2;

public interface m {
    k2_2 d(View view, k2_2 insets, sy.f_2 initialPadding);
}
