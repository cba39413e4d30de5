// The floating reader view that is shown over other screens: the view, the showing it belongs to (cleared when it
// is removed), and the application context the view's MutableContextWrapper is re-based onto once it is removed.
package app.binding2;

import android.content.Context;
import android.view.View;

public final class AwaitDeferredCoroutine {
    public static SheetState currentState;
    public static View floatingView;
    public static Context appContext;

    private AwaitDeferredCoroutine() {
    }
}
