// Stand-in for ZXingLite's logger com.king.logx.LogX: writes to the platform log under the tag "LogX".
package com.king.logx;

import android.util.Log;

public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void w(Throwable error) {
        Log.w(TAG, String.valueOf(error.getMessage()), error);
    }

    /** The message formatted with its arguments. */
    public static void d(String format, Object... args) {
        d(String.format(format, args));
    }
}
