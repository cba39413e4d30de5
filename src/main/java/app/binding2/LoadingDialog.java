// A small modal dialog with a spinning progress indicator, shown while work runs; cancelable with Back.
package app.binding2;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        ProgressBar progress = new ProgressBar(context);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        progress.setPadding(pad, pad, pad, pad);
        setContentView(progress);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
