// The file-handling screen's model: reports a failed background step to the user and to the error log.
package files;

import android.content.Context;
import android.widget.Toast;

import app.log.ErrorLogger;

public class HandleFileViewModel {
    public final Context context;

    public HandleFileViewModel(Context context) {
        this.context = context.getApplicationContext();
    }

    public void reportError(Throwable error) {
        String message = String.valueOf(error.getLocalizedMessage());
        ErrorLogger.put(ErrorLogger.INSTANCE, message, error, false, "HandleFile", null, false, 0);
        app.parse.ToastUtils.showTextToast(context, message, Toast.LENGTH_LONG);
    }
}
