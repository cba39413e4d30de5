// Stand-in for the toast extension (toastOnUi) under the renamed name utils.Toasts: shows the text on the main
// thread.
package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
    }
}
