/*
 * A non-drawing view owned by an OverlayState that re-reads its host's background colour on each
 * configuration change. It keeps the state's backgroundColor in step with the host and acts only
 * when that colour actually changed.
 */
package overlay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import ja.HashCodeUtils;

import java.util.ArrayList;

public final class OverlayView extends View {
    public final OverlayState owner;
    public final ViewGroup host;

    public OverlayView(OverlayState overlayState, Context context, ViewGroup viewGroup) {
        super(context);
        this.owner = overlayState;
        this.host = viewGroup;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        int color;
        OverlayState overlayState = this.owner;
        ArrayList arrayList = overlayState.children;
        Drawable background = this.host.getBackground();
        // Same rule as in OverlayState: a ColorDrawable gives its colour and anything else gives
        // 0. So switching from a red ColorDrawable to an image background records 0 as a change.
        if (background instanceof ColorDrawable) {
            color = ((ColorDrawable) background).getColor();
        } else {
            color = 0;
        }
        if (overlayState.backgroundColor != color) {
            overlayState.backgroundColor = color;
            // Any registered child makes this fail
            int last = arrayList.size() - 1;
            if (last >= 0) {
                throw HashCodeUtils.elementError(last, arrayList);
            }
        }
    }
}
