/*
 * Attaches the confirm handler of a comment input dialog once the dialog is shown. onShow takes
 * the Button returned by dialog.e(-1) and gives it an InputConfirmClickListener built from every
 * captured value.
 */
package app.reader;

import android.content.DialogInterface;
import android.widget.Button;

import app.ui.binding.EditTextDialogBinding;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final EditTextDialogBinding inputBinding;
    public final l.i_2 dialog;
    public final BottomSheetFragment owner;
    public final String originUrl;
    public final String groupName;
    public final String author;
    public final String chapterName;
    public final String extraText;
    public final ReviewCommentDelegate callbackHolder;

    public DialogShowListener(l.i_2 dialog, EditTextDialogBinding inputBinding,
                              BottomSheetFragment owner, String originUrl, String groupName,
                              String author, String chapterName, String extraText,
                              ReviewCommentDelegate callbackHolder) {
        this.dialog = dialog;
        this.inputBinding = inputBinding;
        this.owner = owner;
        this.originUrl = originUrl;
        this.groupName = groupName;
        this.author = author;
        this.chapterName = chapterName;
        this.extraText = extraText;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        l.i_2 dialog = this.dialog;
        // The button is looked up each time the dialog shows. It is also passed into the listener,
        // so the listener can disable it when confirming.
        Button confirmButton = dialog.e(-1);
        confirmButton.setOnClickListener(new InputConfirmClickListener(this.inputBinding,
                confirmButton, this.owner, this.originUrl, dialog, this.groupName, this.author,
                this.chapterName, this.extraText, this.callbackHolder));
    }
}
