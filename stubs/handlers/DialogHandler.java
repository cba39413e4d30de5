// Stand-in for a minifier-merged click listener under the renamed name handlers.DialogHandler; kind 2 (the one
// called) is appcompat's AlertController button listener: sends the clicked button's message, then dismisses.
package handlers;

import android.os.Message;
import android.view.View;

import appcompat.dialog.AlertController2;

public final class DialogHandler implements View.OnClickListener {
    public final AlertController2 controller;
    public final int kind;

    public DialogHandler(AlertController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 2) {
            throw new IllegalStateException("DialogHandler has no kind " + kind);
        }
        AlertController2 c = controller;
        Message message;
        if (view == c.positiveButton && c.positiveMessage != null) {
            message = Message.obtain(c.positiveMessage);
        } else if (view == c.negativeButton && c.negativeMessage != null) {
            message = Message.obtain(c.negativeMessage);
        } else if (view == c.neutralButton && c.neutralMessage != null) {
            message = Message.obtain(c.neutralMessage);
        } else {
            message = null;
        }
        if (message != null) {
            message.sendToTarget();
        }
        c.messageHandler.obtainMessage(app.media.MessageHolder.MSG_DISMISS_DIALOG, c.dialogInterface).sendToTarget();
    }
}
