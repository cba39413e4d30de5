package app.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * A titled dialog listing choices. Picking one closes the dialog and hands the dialog and the
 * chosen index to the handler.
 */
public final class ListDialog {
    private ListDialog() {
    }

    public static AlertDialog show(Context context, CharSequence title, List<? extends CharSequence> items,
            Function2<? super DialogInterface, ? super Integer, ?> onSelect) {
        CharSequence[] choices = items.toArray(new CharSequence[0]);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(choices, (dialog, which) -> onSelect.invoke(dialog, which))
                .show();
    }
}
