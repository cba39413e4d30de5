// A dialog that lists items under a title; the picked item's index goes to the handler (with the dialog).
package app.selector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SelectorDialogs {
    private SelectorDialogs() {
    }

    public static void showSelector(Context context, int titleRes, List<?> items, Function2<DialogInterface, Integer, ?> onSelect) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        new AlertDialog.Builder(context).setTitle(titleRes)
                .setItems(labels, (dialog, which) -> onSelect.invoke(dialog, which))
                .show();
    }
}
