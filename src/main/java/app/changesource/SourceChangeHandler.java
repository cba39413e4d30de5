package app.changesource;

import app.cover.DirectLinkUploadFragment;
import app.dialog.AlertBuilder;
import app.parse.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A merged class; the cases here are the direct-link upload test's callbacks
 * (app.cover.DirectLinkUploadClickListener): kind 10 shows the link the host gave, kind 11 the failure. Both run
 * on the main thread with the task's result, and the form takes its buttons back.
 */
public final class SourceChangeHandler implements Function3<Object, Object, Object, Object> {
    public final DirectLinkUploadFragment fragment;
    public final Object continuation;
    public final int kind;

    public SourceChangeHandler(DirectLinkUploadFragment fragment, Object continuation, int kind) {
        this.fragment = fragment;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value, Object continuation) {
        fragment.updateState(true, false);
        if (fragment.getContext() == null) return Unit.INSTANCE;
        if (kind == 10) {
            AlertBuilder alert = new AlertBuilder(fragment.requireContext());
            alert.setTitle(com.moread.reader.R.string.upload_link);
            alert.setMessage(String.valueOf(value));
            alert.show();
        } else {
            Throwable error = (Throwable) value;
            AppUtils.toast(fragment, error.getLocalizedMessage() != null ? error.getLocalizedMessage() : error.toString());
        }
        return Unit.INSTANCE;
    }
}
