// Stand-in for material's CarouselLayoutManager (no AAR is served here): j1 drops the computed keylines and lays the carousel out again.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

import android.content.Context;

public class CarouselLayoutManager extends LinearLayoutManager {
    public Object keylineState;

    public CarouselLayoutManager(Context context) {
        super(context);
    }

    public void j1() {
        keylineState = null;
        requestLayout();
    }
}
