package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

/** Hands each check change of a multi-choice dialog list to callback as (index, checked). */
public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final Function2 callback;

    public MultiChoiceListener(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        callback.invoke(which, isChecked);
    }
}
