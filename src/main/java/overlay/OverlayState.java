/*
 * Sets up an OverlayView behind a host ViewGroup's content. The constructor records the host's
 * background colour, creates the view, attaches an ActionDispatcher and an OverlayListener to it,
 * and inserts it as the host's first child. The children list and backgroundColor are shared with
 * that listener and view.
 */
package overlay;

import app.dispatch.ActionDispatcher;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import d5.d1_2;
import d5.t1_2;
import d5.u0;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class OverlayState {
    /** The registered insets listeners (callback.CoroutineFunction), replaced as a whole under lock. */
    public static final Object lock = new Object();
    public static java.util.List listeners = java.util.Collections.emptyList();

    public final ArrayList children;
    public v4.b_2 background;
    public v4.b_2 targetBackground;
    public int backgroundColor;
    public final OverlayView view;

    public OverlayState(ViewGroup viewGroup) {
        int color;
        this.children = new ArrayList();
        this.background = v4.b_2.e;
        this.targetBackground = v4.b_2.e;
        // Only a ColorDrawable background yields a colour; any other drawable, or none, gives 0.
        Drawable background = viewGroup.getBackground();
        if (background instanceof ColorDrawable) {
            color = ((ColorDrawable) background).getColor();
        } else {
            color = 0;
        }
        this.backgroundColor = color;
        this.view = new OverlayView(this, viewGroup.getContext(), viewGroup);
        // The overlay never draws itself, so its onDraw is skipped.
        this.view.setWillNotDraw(true);
        ActionDispatcher dispatcher = new ActionDispatcher(this, 17);
        WeakHashMap weakHashMap = d1_2.a;
        u0.l(this.view, dispatcher);
        t1_2.a(this.view, new OverlayListener(this));
        // Index 0 places the overlay before all existing children of the host.
        viewGroup.addView(this.view, 0);
    }
}
