/*
 * Runs after a paragraph review fails to publish. It marks the review failed in its fragment, and
 * only while the fragment still has a context does it show a toast. The toast shows the error's
 * localized message or, if that is null, a generic failure string.
 */
package app.reader;

import android.content.Context;

import com.moread.reader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import app.parse.AppUtils;

/**
 * 段评发布失败后标记状态并提示。
 */
public final class ReviewFailedCallback implements Function0 {

    public final int mode;
    public final BottomSheetFragment fragment;
    public final String reviewId;
    public final Throwable error;

    public ReviewFailedCallback(BottomSheetFragment fragment, String reviewId, Throwable error, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.reviewId = reviewId;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        KProperty[] propertyArray = BottomSheetFragment.PROPERTIES;
        // The status is set before the context check, so the review is marked failed even when no
        // toast can be shown.
        this.fragment.setReviewStatus(this.reviewId, "failed");
        Context context = this.fragment.getContext();
        if (context != null) {
            AppUtils.toast(context, this.error.getLocalizedMessage() != null ? this.error.getLocalizedMessage() : this.fragment.getString(R.string.nostr_comment_failed), 1);
        }
        return Unit.INSTANCE;
    }
}
