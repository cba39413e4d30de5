// Results handed back to the file-handling screen, by kind. 0: a file's Uri, returned as the screen's result.
package files;

import android.content.Intent;
import android.net.Uri;

import io.legado.app.ui.file.HandleFileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityCallback implements Function1 {
    public final HandleFileActivity activity;
    public final int kind;

    public ActivityCallback(HandleFileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                activity.finishWithResult(new Intent().setData((Uri) value));
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown result kind " + kind);
        }
    }
}
