package app.parse;

import android.content.Context;
import android.preference.PreferenceManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

import utils.ConvertExtKt;

/**
 * The app's small context helpers as its callers name them: dp conversion and the default shared
 * preferences.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The dp value in pixels on this device's display. */
    public static float dp(float value) {
        return ConvertExtKt.dpToPx(value);
    }

    public static float dpToPx(float value) {
        return ConvertExtKt.dpToPx(value);
    }

    public static String getPref(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void putPref(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** The int preference under key, or defaultValue when it is unset or not a number. */
    public static int getPrefInt(Context context, int defaultValue, String key) {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            // A value written as text (an EditTextPreference) is read as its number.
            try {
                return Integer.parseInt(prefs.getString(key, null).trim());
            } catch (RuntimeException notANumber) {
                return defaultValue;
            }
        }
    }

    public static void putIntPref(Context context, int value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Runs block and waits for its result, for at most timeoutMillis: null when the time runs out
     * first (kotlinx-coroutines' withTimeoutOrNull). The calling thread waits.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T withDelay(long timeoutMillis, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (Function2) (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, continuation) ->
                            TimeoutKt.withTimeoutOrNull(timeoutMillis, (Function2) block, continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
