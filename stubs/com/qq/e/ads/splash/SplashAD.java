// Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashAD (the SDK is not rebuilt): it loads no ad; a fetch answers "no fill" (onNoAD) on the main thread, as the SDK answers a request it cannot fill.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** The SDK's error code for a request that no ad fills. */
    public static final int NO_FILL = 5004;

    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    /** Fetches an ad and shows it in container; with no ad to serve the listener hears onNoAD. */
    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> listener.onNoAD(new AdError(NO_FILL, "no ad to show (ad SDK stand-in)")));
    }
}
