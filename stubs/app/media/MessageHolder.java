// Stand-in for appcompat's AlertController.ButtonHandler under the renamed name app.media.MessageHolder: runs a
// button's click message (what -1, -2, -3 with the listener as obj) on the dialog held weakly, or dismisses the
// dialog given in a message with what 1.
package app.media;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class MessageHolder extends Handler {
    public static final int MSG_DISMISS_DIALOG = 1;

    public WeakReference<DialogInterface> dialog;

    public MessageHolder() {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog == null ? null : dialog.get(), msg.what);
                break;
            case MSG_DISMISS_DIALOG:
                ((DialogInterface) msg.obj).dismiss();
                break;
            default:
                break;
        }
    }
}
