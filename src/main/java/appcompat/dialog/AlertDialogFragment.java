/*
 * Fragment that builds its dialog as an HttpLogEntry from its context and field f, and prepares
 * that dialog's window for the requested style.
 */
package appcompat.dialog;

import android.app.Dialog;
import android.os.Bundle;

public class AlertDialogFragment extends androidx.fragment.app.i_2 {
    public AlertDialogFragment() {}

    @Override
    public Dialog Z(Bundle savedInstanceState) {
        return new HttpLogEntry(this.getContext(), this.f);
    }

    @Override
    public final void a0(int style, Dialog dialog) {
        // Only HttpLogEntry dialogs are handled here. Styles 1 and 2 request a window without a
        // title, style 3 adds the window flags and then does the same, and any other style leaves
        // the dialog unchanged. Other dialogs go to the superclass.
        if (dialog instanceof HttpLogEntry) {
            HttpLogEntry dialogc = (HttpLogEntry) dialog;
            if (style != 1 && style != 2) {
                if (style != 3) {
                    return;
                }
                // 24 = FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE
                dialog.getWindow().addFlags(24);
            }
            // 1 = window feature without title
            dialogc.getDelegate().requestWindowFeature(1);
            return;
        }
        super.a0(style, dialog);
    }

    public AlertDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
