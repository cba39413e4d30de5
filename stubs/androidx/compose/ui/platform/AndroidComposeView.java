// Stand-in for Compose UI's AndroidComposeView (Compose is not served here): the view that owns a layout tree; rect manager, layout nodes by id (getLayoutNodes_2) and autofill manager (getAutofillManager_2); q invalidates it; getSemanticsOwner its semantics tree; p lays out pending changes.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.ViewGroup;

import autofill.AutofillController;
import intsets.IntObjectMap;
import rects.RectTracker;

public class AndroidComposeView extends ViewGroup {
    private final RectTracker rectManager = new RectTracker();
    private final IntObjectMap layoutNodes = new IntObjectMap();
    private AutofillController autofillManager;

    /** The window insets the view tracks: g how many nodes read them, f the values by kind, h/i the rect insets and their rulers. */
    public final InsetsListener insetsListener = new InsetsListener();

    public static class InsetsListener {
        public final Count g = new Count();
        public final Values f = new Values();
        public final Rects h = new Rects();
        public final java.util.ArrayList<Object> i = new java.util.ArrayList<>();
    }

    public static class Count {
        public int count;

        public int h() {
            return count;
        }
    }

    public static class Values extends java.util.HashMap<Object, Object> {
        public Object g(Object key) {
            return get(key);
        }
    }

    public static class Rects {
        public Object[] a = new Object[0];
        public int b;

        public boolean i() {
            return b > 0;
        }
    }

    public AndroidComposeView(Context context) {
        super(context);
    }

    public RectTracker getRectManager() {
        return rectManager;
    }

    public IntObjectMap getLayoutNodes_2() {
        return layoutNodes;
    }

    public AutofillController getAutofillManager_2() {
        return autofillManager;
    }

    public void setAutofillManager(AutofillController autofillManager) {
        this.autofillManager = autofillManager;
    }

    private final semantics.SemanticsOwner semanticsOwner = new semantics.SemanticsOwner();

    /** The owner of the view's semantics tree. */
    public semantics.SemanticsOwner getSemanticsOwner() {
        return semanticsOwner;
    }

    /** measureAndLayout: lays out now when a layout is pending. */
    public void p(boolean sendPointerUpdate) {
        if (isLayoutRequested()) {
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    /** The callbacks queued to run when the pending changes are applied (NodeInvalidator adds to it). */
    public final java.util.ArrayList<Object> m1 = new java.util.ArrayList<>();

    /** invalidateDescendants: redraws the view. */
    public void q() {
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** The key-event lambda under its renamed name d: the view handles the key event. */
    public static boolean d(AndroidComposeView view, android.view.KeyEvent event) {
        return view.dispatchKeyEvent(event);
    }

    /** The view class the owner check reads (E1 under its renamed name). */
    public static final Class<?> E1 = AndroidComposeView.class;
}
