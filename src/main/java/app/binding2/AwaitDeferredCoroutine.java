// The floating reader view that is shown over other screens: the view, the showing it belongs to (cleared when it
// is removed), and the application context the view's MutableContextWrapper is re-based onto once it is removed.
// The view is the shared WebView (made once, over a MutableContextWrapper, and kept as ScriptBridge's WebView);
// show puts it in an activity's window, and the activity's end removes it (app.mcp.bridge.ActionDispatcher kind 15).
package app.binding2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.MutableContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.mcp.bridge.ActionDispatcher;

public final class AwaitDeferredCoroutine {
    public static SheetState currentState;
    public static View floatingView;
    public static Context appContext;

    private AwaitDeferredCoroutine() {
    }

    /**
     * Shows the floating view in context's activity (visible, or kept invisible at one pixel), as a new showing;
     * when that activity is destroyed the showing's removal runs. Nothing when no WebView can be made here.
     */
    public static void show(Context context, boolean visible) {
        Activity activity = null;
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                activity = (Activity) c;
                break;
            }
        }
        if (activity == null) return;
        appContext = context.getApplicationContext();
        if (floatingView == null) {
            try {
                WebView webView = new WebView(new MutableContextWrapper(activity));
                webView.getSettings().setJavaScriptEnabled(true);
                floatingView = webView;
                web.WebViewHolder.webView = webView;
            } catch (RuntimeException e) {
                return;
            }
        } else if (floatingView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) floatingView.getContext()).setBaseContext(activity);
        }
        if (floatingView.getParent() instanceof ViewGroup) ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        floatingView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        int size = visible ? ViewGroup.LayoutParams.MATCH_PARENT : 1;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(floatingView, new FrameLayout.LayoutParams(size, size));
        SheetState state = new SheetState();
        currentState = state;
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) new ActionDispatcher(state, 15).invoke();
            });
        }
    }
}
