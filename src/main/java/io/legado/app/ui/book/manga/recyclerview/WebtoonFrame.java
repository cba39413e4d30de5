// The manga reader's page frame: a tap in the middle third opens the menu, one in the bottom third goes to the next page and
// one in the top third to the previous page (page taps can be turned off with tapScrollDisabled). The areas are kept in screen
// coordinates, as taps are tested with their raw position.
package io.legado.app.ui.book.manga.recyclerview;

import android.content.Context;
import android.graphics.RectF;
import android.widget.FrameLayout;

import gesture.TapAction;

public class WebtoonFrame extends FrameLayout {
    /** Read by compiled callers only to make sure the class is initialised. */
    public static int classInit;

    public final RectF menuArea = new RectF();
    public final RectF nextArea = new RectF();
    public final RectF prevArea = new RectF();
    public TapAction onMenuTap;
    public TapAction onNextTap;
    public TapAction onPrevTap;
    public boolean tapScrollDisabled;

    public WebtoonFrame(Context context) {
        super(context);
    }

    /** A tap (not a scroll) is tested against the areas (app.callback2.CallbackDispatcher kind 28). */
    private final android.view.GestureDetector taps = new android.view.GestureDetector(getContext(),
            new android.view.GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(android.view.MotionEvent event) {
                    new app.callback2.CallbackDispatcher(WebtoonFrame.this, 28).invoke(event);
                    return true;
                }
            });

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        taps.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] location = new int[2];
        getLocationOnScreen(location);
        float x0 = location[0];
        float y0 = location[1];
        float width = getWidth();
        float third = getHeight() / 3f;
        prevArea.set(x0, y0, x0 + width, y0 + third);
        menuArea.set(x0, y0 + third, x0 + width, y0 + 2 * third);
        nextArea.set(x0, y0 + 2 * third, x0 + width, y0 + 3 * third);
    }
}
