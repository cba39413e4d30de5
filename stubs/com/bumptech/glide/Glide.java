// Stand-in for Glide's com.bumptech.glide.Glide (an AAR, not served here): hands out request
// managers; the stand-in fetches no image, so every request shows a placeholder.
package com.bumptech.glide;

import android.view.View;

public final class Glide {
    private Glide() {
    }

    /** A request manager for loads into view (and views like it). */
    public static RequestManager with(View view) {
        return new RequestManager();
    }
}
