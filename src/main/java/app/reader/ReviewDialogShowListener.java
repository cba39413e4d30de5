/*
 * When the review input dialog appears, it replaces the positive button's click handler with a
 * ReviewIconDialogClickListener in publishing mode. The new handler receives the input binding,
 * the button, the fragment, the dialog and the extra string.
 */
package app.reader;

import android.content.DialogInterface;
import android.widget.Button;

import appcompat.dialog.AlertDialog;
import app.ui.binding.EditTextDialogBinding;
import kotlin.reflect.KProperty;

public final class ReviewDialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final EditTextDialogBinding binding;
    public final BottomSheetFragment fragment;
    public final String str;

    public ReviewDialogShowListener(AlertDialog dialog, EditTextDialogBinding binding, BottomSheetFragment fragment, String str) {

        this.dialog = dialog;
        this.binding = binding;
        this.fragment = fragment;
        this.str = str;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        KProperty[] propertyArray = BottomSheetFragment.PROPERTIES;
        AlertDialog alertDialog = this.dialog;

        // 替换确定按钮的点击逻辑，避免点击后自动关闭
        Button create = alertDialog.getButton(-1);
        // The button is passed in so the new handler can disable it while a review is sent. The -1
        // above is DialogInterface.BUTTON_POSITIVE.
        create.setOnClickListener(new ReviewIconDialogClickListener(this.binding, create, this.fragment, alertDialog, this.str));
    }
}
