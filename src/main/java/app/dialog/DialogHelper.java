// Shows the app's alert dialogs: a title and an optional message from string resources, the rest (buttons,
// content view) set up by the caller's block on the AlertBuilder.
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class DialogHelper {
    private DialogHelper() {
    }

    /** Builds the alert titled titleRes (messageRes null: no message), lets init set it up, and shows it. */
    public static AlertDialog alert(Context context, int titleRes, Integer messageRes, Function1 init) {
        AlertBuilder alert = new AlertBuilder(context);
        alert.builder.c.d = context.getString(titleRes);
        if (messageRes != null) {
            alert.setMessage(context.getString(messageRes));
        }
        if (init != null) {
            init.invoke(alert);
        }
        return alert.show();
    }

    /** The same as alert. */
    public static AlertDialog show(Context context, int titleRes, Integer messageRes, Function1 init) {
        return alert(context, titleRes, messageRes, init);
    }
}
