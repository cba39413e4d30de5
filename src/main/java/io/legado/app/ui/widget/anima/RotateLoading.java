package io.legado.app.ui.widget.anima;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A spinning loading indicator. hideMode is the visibility used when hidden (GONE or INVISIBLE);
 * shown says whether it is showing.
 */
public class RotateLoading extends FrameLayout {
    public int hideMode = View.GONE;
    public boolean shown;
    public final CircularProgressIndicator progressIndicator;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressIndicator = new CircularProgressIndicator(context);
        addView(progressIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Tints the spinner. */
    public void setLoadingColor(int color) {
        progressIndicator.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /** Shows the spinner and starts it. */
    public void show() {
        shown = true;
        setVisibility(View.VISIBLE);
        if (progressIndicator.getIndeterminateDrawable() != null) {
            progressIndicator.getIndeterminateDrawable().setVisible(true, false);
        }
    }

    /** Hides the spinner with hideMode. */
    public void hide() {
        shown = false;
        setVisibility(hideMode);
    }

    /** Whether the spinner is showing (shown, under the name the merged cases read it by). */
    public boolean getLoadingShown() {
        return shown;
    }

    /** Shows or hides the spinner (ExploreTask 2 sets it as loading). */
    public void setLoading(boolean loading) {
        if (loading) show(); else hide();
    }

    public boolean getLoading() {
        return shown;
    }

    /** The spinner itself. */
    public CircularProgressIndicator getIndicator() {
        return progressIndicator;
    }
}
