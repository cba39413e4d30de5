package app.view;

import android.util.TypedValue;
import android.view.View;

/** Looks shared by list rows. */
public final class ViewStyles {
    private ViewStyles() {
    }

    /** Gives a row the theme's touch feedback background (selectableItemBackground). */
    public static void applyItemBackground(View view) {
        TypedValue value = new TypedValue();
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            view.setBackgroundResource(value.resourceId);
        }
    }
}
