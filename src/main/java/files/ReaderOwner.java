// Set-ups of the in-app picker for files of the allowed extensions (FilePickerParams.() -> Unit), by kind: 0 from
// the screen's menu, 1 after the system file picker could not be opened.
package files;

import io.legado.app.ui.file.HandleFileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReaderOwner implements Function1 {
    public final HandleFileActivity activity;
    public final String[] allowExtensions;
    public final int kind;

    public ReaderOwner(HandleFileActivity activity, String[] allowExtensions, int kind) {
        this.activity = activity;
        this.allowExtensions = allowExtensions;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        FilePickerParams params = (FilePickerParams) value;
        params.mode = 1;
        params.allowExtensions = allowExtensions;
        CharSequence title = activity.getTitle();
        params.title = title != null ? title.toString() : null;
        return Unit.INSTANCE;
    }
}
