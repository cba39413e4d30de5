// Stand-in for androidx's CoordinatorLayout (no AAR is served here): a FrameLayout; n the last window insets it got, o whether they have a top inset.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public d5.k2_2 n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
