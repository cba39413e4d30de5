// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeExpressADView (the SDK is not rebuilt): abstract, since the stand-in SDK fills no ad and so hands out no ad view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NativeExpressADView extends FrameLayout {
    protected NativeExpressADView(Context context) {
        super(context);
    }

    /** Renders the loaded ad into this view. */
    public abstract void render();
}
