// Set-ups of the in-app picker for folders (FilePickerParams.() -> Unit), by kind: 0 and 2 from the screen's menu,
// 1 after the system folder picker could not be opened. All pick a folder.
package files;

import io.legado.app.ui.file.HandleFileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityLambda implements Function1 {
    public final HandleFileActivity activity;
    public final int kind;

    public ActivityLambda(HandleFileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        FilePickerParams params = (FilePickerParams) value;
        params.mode = 0;
        CharSequence title = activity.getTitle();
        params.title = title != null ? title.toString() : null;
        return Unit.INSTANCE;
    }
}
