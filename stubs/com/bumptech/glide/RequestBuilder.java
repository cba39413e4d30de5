// Stand-in for Glide's com.bumptech.glide.RequestBuilder (an AAR, not served here): the stand-in
// fetches nothing (no network here), so into shows the placeholder: a plain solid shape, scaled as
// the request asks.
package com.bumptech.glide;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

public class RequestBuilder {
    /** The placeholder's fill: the dark grey the app's cover slots use when they have no image. */
    static final int PLACEHOLDER_COLOR = 0xFF2A2A2A;

    private boolean centerCrop;

    RequestBuilder() {
    }

    /** centerCrop under its minified name: the image fills the view, cropped to it. */
    public RequestBuilder c() {
        centerCrop = true;
        return this;
    }

    /** Shows the request's result in view: with no image fetched, the placeholder. */
    public void into(ImageView view) {
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.RECTANGLE);
        placeholder.setColor(PLACEHOLDER_COLOR);
        view.setImageDrawable(placeholder);
    }
}
