// Stand-in for material's com.google.android.material.progressindicator.CircularProgressIndicator
// (no AAR is served here): the platform's indeterminate ProgressBar, its drawable wrapped as
// IndeterminateDrawable.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Wraps the platform spinner as an IndeterminateDrawable; setting any other drawable later makes
 * the getter give null, whereas material's indicator rejects such drawables.
 */
public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        Drawable drawable = super.getIndeterminateDrawable();
        if (drawable != null && !(drawable instanceof IndeterminateDrawable)) {
            setIndeterminateDrawable(new IndeterminateDrawable(drawable));
        }
    }

    @Override
    public IndeterminateDrawable getIndeterminateDrawable() {
        Drawable drawable = super.getIndeterminateDrawable();
        return drawable instanceof IndeterminateDrawable ? (IndeterminateDrawable) drawable : null;
    }
}
