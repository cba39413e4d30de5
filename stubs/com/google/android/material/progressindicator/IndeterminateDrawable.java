// Stand-in for material's com.google.android.material.progressindicator.IndeterminateDrawable (no
// AAR is served here): wraps the platform spinner drawable and adds the three-argument setVisible.
package com.google.android.material.progressindicator;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public final class IndeterminateDrawable extends DrawableWrapper {
    public IndeterminateDrawable(Drawable drawable) {
        super(drawable);
    }

    /** Shows or hides the drawable; animate only matters to the real indicator's fade. */
    public boolean setVisible(boolean visible, boolean restart, boolean animate) {
        return setVisible(visible, restart);
    }

    /** setVisible(visible, restart, animate) as app/legado/tasks/ExploreTask calls it. */
    public boolean d(boolean visible, boolean restart, boolean animate) {
        return setVisible(visible, restart, animate);
    }

    /** setVisible(visible, restart, animate) under the name the merged cases call it by. */
    public boolean changeVisibility(boolean visible, boolean restart, boolean animate) {
        return setVisible(visible, restart, animate);
    }
}
