/*
 * Receives a review summary for a chapter and applies it to the reading activity only if it still
 * matches the latest request and the chapter now shown. A non-null result is cached under the
 * chapter key, synced, announced and shown; a null result reports a load failure. invoke copies
 * the captured values into a new instance with the result and returns the value of running it.
 */
package app.reader;

import app.autotask.BookSession;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.ReadBookActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SaveJsContentSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ReviewSummaryResult result;
    public final ReadBookActivity activity;
    public final String key;
    public final long requestId;
    public final int chapterIndex;

    public SaveJsContentSuspendLambda(int chapterIndex, long requestId, ReadBookActivity activity, String key, Continuation continuation) {
        super(3, continuation);
        this.activity = activity;
        this.key = key;
        this.requestId = requestId;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ReviewSummaryResult reviewSummaryResult = (ReviewSummaryResult) obj2;
        Continuation continuation = (Continuation) obj3;
        long requestId = this.requestId;
        SaveJsContentSuspendLambda lambda = new SaveJsContentSuspendLambda(chapterIndex, requestId, activity, key, continuation);
        lambda.result = reviewSummaryResult;
        Unit unit = Unit.INSTANCE;
        return lambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ReviewSummaryResult result = this.result;
        jp.a_2.e(obj);
        ReadBookActivity activity = this.activity;
        String key = this.key;
        // The loading marker is cleared whenever it names this key, even if the result is then
        // dropped as stale.
        if (kotlin.jvm.internal.Intrinsics.areEqual(activity.reviewLoadingKey, key)) {
            activity.reviewLoadingKey = null;
        }
        // Results whose requestId differs from the activity's current reviewRequestId are dropped,
        // so an older response cannot overwrite a newer one.
        if (requestId != this.activity.reviewRequestId) {
            return Unit.INSTANCE;
        }
        Book book = BookSession.book;
        if (book == null) {
            return Unit.INSTANCE;
        }
        // If the reader has moved to another chapter since the request, the key no longer matches,
        // and nothing is cached or shown.
        if (!ReadBookActivity.chapterKeyOf(book, BookSession.durChapterIndex).equals(this.key)) {
            return Unit.INSTANCE;
        }
        ReadBookActivity readActivity = this.activity;
        if (result != null) {
            java.util.Map lruMap = readActivity.reviewSummaryCache;
            String keyCopy = this.key;
            // The write locks the cache map itself; other code must hold the same lock to see the
            // map in a consistent state.
            synchronized (lruMap) {
                readActivity.reviewSummaryCache.put(keyCopy, result);
            }
            // Syncing, notifying and showing happen only after the cache write, and all three use
            // the "js" tag.
            this.activity.syncReview("js", this.key, result);
            this.activity.notifyReviewChanged(BookSession.durChapterIndex, book, "js");
            this.activity.showReviewSummary(this.key, chapterIndex, result);
        } else {
            // A null result after all the checks above counts as a failed load.
            readActivity.onReviewLoadFailed();
        }
        return Unit.INSTANCE;
    }
}
