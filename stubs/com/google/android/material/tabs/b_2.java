// Stand-in for material's TabLayout.Tab under its minified name b_2: c(text) is setText.
package com.google.android.material.tabs;

public class b_2 {
    public CharSequence text;

    public b_2 c(CharSequence text) {
        this.text = text;
        return this;
    }
}
