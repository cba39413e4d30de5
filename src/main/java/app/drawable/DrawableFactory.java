package app.drawable;

import android.graphics.drawable.GradientDrawable;

/** Makes the plain drawables that views are styled with in code. */
public final class DrawableFactory {
    private DrawableFactory() {
    }

    /** A new GradientDrawable of the given shape (GradientDrawable.RECTANGLE, OVAL, ...). */
    public static GradientDrawable gradient(int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        return drawable;
    }
}
