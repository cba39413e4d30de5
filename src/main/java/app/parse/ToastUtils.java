// Short toasts shown on the main thread, from a string resource or a text.
package app.parse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows the string resource as a short toast. */
    public static void showToast(Context context, int messageId) {
        showTextToast(context, context.getString(messageId), Toast.LENGTH_SHORT);
    }

    /** Shows text for duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void showTextToast(Context context, CharSequence text, int duration) {
        Runnable show = () -> Toast.makeText(context, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
