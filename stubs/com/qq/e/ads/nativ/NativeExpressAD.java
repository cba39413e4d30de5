// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeExpressAD (the SDK is not rebuilt): it loads no ad; a load answers "no fill" (onNoAD) on the main thread, as the SDK answers a request it cannot fill.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {
    /** The SDK's error code for a request that no ad fills. */
    public static final int NO_FILL = 5004;

    private final NativeExpressADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    /** Loads up to count ads; with no ad to serve the listener hears onNoAD. */
    public void loadAD(int count) {
        handler.post(() -> listener.onNoAD(new AdError(NO_FILL, "no ad to show (ad SDK stand-in)")));
    }

    public interface NativeExpressADListener {
        void onADExposure(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADLoaded(List<NativeExpressADView> adViews);

        void onRenderSuccess(NativeExpressADView adView);

        void onRenderFail(NativeExpressADView adView);

        void onNoAD(AdError adError);
    }
}
