package app.review;

import android.content.Context;

import com.moread.reader.R;

import app.parse.AppUtils;
import app.reader.BottomSheetFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A reply's publish result on the main thread (CommentPublishTask): kind 3, published, the sheet shows it and the
 * reader counts it; kind 2, failed, the reply is marked failed (a tap sends it again) and the error is shown.
 */
public final class ReviewUpdateAction implements Function0 {
    public final BottomSheetFragment sheet;
    public final String localId;
    public final Object first;
    public final Object second;
    public final int kind;

    public ReviewUpdateAction(BottomSheetFragment sheet, String localId, Object first, Object second, int kind) {
        this.sheet = sheet;
        this.localId = localId;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            sheet.onPublished();
            return Unit.INSTANCE;
        }
        sheet.setReviewStatus(localId, "failed");
        Throwable error = (Throwable) second;
        Context context = sheet.getContext();
        if (context != null) {
            AppUtils.toast(context, error.getLocalizedMessage() != null ? error.getLocalizedMessage() : sheet.getString(R.string.nostr_comment_failed), 1);
        }
        return Unit.INSTANCE;
    }
}
