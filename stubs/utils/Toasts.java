// Stand-in for the toast extension (toastOnUi) under the renamed name utils.Toasts: shows the text as the app's toast
// (on the main thread).
package utils;

import android.content.Context;
import android.widget.Toast;

public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        app.parse.ToastUtils.showTextToast(context, text, duration);
    }
}
