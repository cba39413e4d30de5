// Stand-in for androidx's DrawerLayout (no AAR is served here): children whose layout gravity is a side are drawers,
// hidden until opened. d(gravity) is findDrawerWithGravity, k(drawer) is openDrawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public View d(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) return child;
        }
        return null;
    }

    /** isDrawerView: a child whose layout gravity is a side. */
    public static boolean i(View child) {
        return child != null && child.getLayoutParams() instanceof LayoutParams
                && (((LayoutParams) child.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != 0;
    }

    /** getDrawerLockMode: no drawer is locked here (0, unlocked). */
    public int f(View drawer) {
        return 0;
    }

    /** closeDrawer(drawer, animate) */
    public void b(View drawer, boolean animate) {
        drawer.setVisibility(View.GONE);
    }

    public void k(View drawer) {
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
    }
}
