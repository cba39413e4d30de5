// Toasts from a string resource or a text, handed to the app's toast helper (App.toastOnUi).
package app.parse;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows the string resource as a toast. */
    public static void showToast(Context context, int messageId) {
        showTextToast(context, context.getString(messageId), Toast.LENGTH_SHORT);
    }

    /** Shows text as a toast through the app's toast helper (long whatever the duration asks). */
    public static void showTextToast(Context context, CharSequence text, int duration) {
        io.legado.app.App.toastOnUi((io.legado.app.App) context.getApplicationContext(), String.valueOf(text));
    }
}
