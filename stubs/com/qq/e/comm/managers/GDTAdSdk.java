// Stand-in for the GDT ad SDK's com.qq.e.comm.managers.GDTAdSdk (the SDK is not rebuilt): it keeps the app id, and start reports a successful start; the ads it serves afterwards never fill.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static Context appContext;
    private static String appId;

    private GDTAdSdk() {
    }

    /** Called back once the SDK has started, or failed to. */
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    /** Keeps the context and the media id; start() then starts the SDK. */
    public static void initWithoutStart(Context context, String mediaId) {
        appContext = context.getApplicationContext();
        appId = mediaId;
    }

    /** Starts the SDK: fails when initWithoutStart has not run, otherwise succeeds. */
    public static void start(OnStartListener listener) {
        if (appContext == null || appId == null || appId.isEmpty()) {
            listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart has not been called"));
        } else {
            listener.onStartSuccess();
        }
    }
}
