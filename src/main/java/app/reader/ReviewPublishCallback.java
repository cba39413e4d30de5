/*
 * Handles the outcome of publishing a paragraph review, chosen by mode. On success (mode 0) it
 * logs the id, removes the draftText setting, turns the comment into a detail item under the
 * request's parent, deletes the stored draft and posts a follow-up action. On failure it logs with
 * the error, passes both texts back to the fragment and marks the draft failed. It also refreshes
 * the chapter summary and posts a ReviewFailedCallback.
 */
package app.reader;

import kotlin.Unit;
import app.event.ActionRegistry;
import kotlin.jvm.functions.Function1;
import logging.ErrorLogger;
import nostr.DraftEntry;
import nostr.DraftStore;
import nostr.PublishedComment;
import nostr.ReviewDetailItem;
import kotlin.reflect.KProperty;
import review.PublishedReviewAction;
import support.HashCodeUtils;
import app.parse.AppSettings;

/**
 * 段评发布结果回调：mode 为 0 时处理发布成功，否则处理发布失败。
 */
public final class ReviewPublishCallback implements Function1 {

    public final int mode;
    public final String reviewId;
    public final BottomSheetFragment fragment;
    public final String draftText;
    /**
     * Supplies the parent id used for the new item on success and the text handed back on failure.
     */
    public final DraftEntry request;

    public ReviewPublishCallback(String reviewId, BottomSheetFragment fragment, String draftText, DraftEntry request, int mode) {
        this.mode = mode;
        this.reviewId = reviewId;
        this.fragment = fragment;
        this.draftText = draftText;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                final PublishedComment comment = (PublishedComment) obj;
                KProperty[] propertyArray = BottomSheetFragment.PROPERTIES;
                comment.getClass();
                ErrorLogger logger = ErrorLogger.INSTANCE;
                String message = "段评发布成功 id=".concat(this.reviewId);
                String tag = "Nostr";
                ErrorLogger.log(logger, message, null, false, tag, null, false, 54);
                // draftText may be null, in which case no setting is removed.
                if (this.draftText != null) {
                    ((AppSettings) this.fragment.appSettings.getValue()).remove(this.draftText);
                }
                ReviewDetailItem reviewViewItem = this.fragment.toDetailItem(comment, this.request.text);
                // The item is added to the list before the stored draft is removed.
                this.fragment.addReviewItem(this.request.parentId, reviewViewItem);
                DraftStore.INSTANCE.removeDraft(this.reviewId);
                final String str = this.reviewId;
                final ReviewDetailItem reviewViewItem2 = reviewViewItem;
                final DraftEntry draftEntry = this.request;
                this.fragment.postAction(new PublishedReviewAction(this.fragment, str, reviewViewItem2, draftEntry, 1));
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) obj;
                KProperty[] propertyArray = BottomSheetFragment.PROPERTIES;
                error.getClass();
                ErrorLogger logger = ErrorLogger.INSTANCE;
                String localizedMessage = error.getLocalizedMessage();
                String message = HashCodeUtils.concat("段评发布失败 id=", this.reviewId, "：", localizedMessage);
                ErrorLogger.log(logger, message, error, false, "Nostr", null, false, 52);
                String text = this.request.text;
                this.fragment.onPublishFailed(this.draftText, text);
                DraftStore.INSTANCE.markFailed(this.reviewId);
                // Uses the same chapter-index key as the refresh at send time, but posts it under
                // a different event name.
                String key = String.valueOf(this.fragment.chapterIndex);
                ActionRegistry.get("refreshReviewSummaryOnly").post(key);
                // ReviewFailedCallback then marks the review failed on the fragment and shows the
                // error toast.
                this.fragment.postAction(new ReviewFailedCallback(this.fragment, this.reviewId, error, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
