// Stand-in for Compose UI's AbstractComposeView (Compose is not served here): the base view that hosts a composition.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AbstractComposeView extends ViewGroup {
    public AbstractComposeView(Context context) {
        super(context);
    }

    /** Runs the view's content (Compose's Content); no content here. */
    public void a(runtime.UiComposer composer, int changed) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
