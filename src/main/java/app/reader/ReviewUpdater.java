/*
 * Coroutine step that receives the review summary for one chapter, loaded with a book source's
 * review rule. It first clears the activity's reviewLoadingKey if that still names this chapter.
 * It stops unless this request is still the latest and the reader is still on the same chapter. A
 * non-null summary is then cached and posted to the UI, followed by loading percent-position
 * reviews with the same book, source, rule and chapter index; a null summary is reported as a load
 * failure.
 */
package app.reader;

import app.autotask.BookSession;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.rule.ReviewRule;
import io.legado.app.ui.book.read.ReadBookActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * 段评加载结果的处理协程：校验请求与章节后写入缓存并通知界面。
 */
public final class ReviewUpdater extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {
    public ReviewSummaryResult review;
    public final ReadBookActivity activity;
    public final String chapterKey;
    public final int chapterIndex;
    /**
     * The rule, source and book are carried only to start loadPercentReviews after a successful
     * result.
     */
    public final ReviewRule rule;
    public final long requestId;
    public final BookSource source;
    public final Book book;

    public ReviewUpdater(ReadBookActivity activity, String chapterKey, long requestId, int chapterIndex, Book book, BookSource source, ReviewRule rule,
            Continuation continuation) {
        super(3, continuation);
        this.activity = activity;
        this.chapterKey = chapterKey;
        this.requestId = requestId;
        this.chapterIndex = chapterIndex;
        this.book = book;
        this.source = source;
        this.rule = rule;
    }

    @Override public final Object invoke(Object p1, Object p2, Object p3) {
        CoroutineScope scope = (CoroutineScope) p1;
        ReviewSummaryResult review = (ReviewSummaryResult) p2;
        Continuation next = (Continuation) p3;
        // Each call makes a new instance with the same captured values; the received summary goes
        // into review before invokeSuspend reads it.
        ReviewUpdater so = new ReviewUpdater(activity, this.chapterKey, this.requestId, this.chapterIndex, book, this.source, this.rule, next);
        so.review = review;
        return so.invokeSuspend(Unit.INSTANCE);
    }
    @Override public final Object invokeSuspend(Object $result) {
        Unit unit = Unit.INSTANCE; ReviewSummaryResult review = this.review;
        ResultKt.throwOnFailure($result);
                // 清除加载中标记
                ReadBookActivity readBook = this.activity;
                String chapterKey = this.chapterKey;
                // Clearing happens before the staleness checks, so a dropped result does not leave
                // the chapter marked as loading.
                if (Intrinsics.areEqual(readBook.reviewLoadingKey, chapterKey)) {
                    readBook.reviewLoadingKey = null;
                }
                // 仍是最新请求才写缓存/更新 UI
                if (this.requestId != this.activity.reviewRequestId) {
                    // A mismatch with the activity's current request id marks the result as stale,
                    // so it is dropped without touching the caches or the UI.
                    return unit;
                }
                // 验证当前章节是否匹配
                BookSession.INSTANCE.getClass();
                Book currentBook = BookSession.book;
                if (currentBook == null) {
                    return unit;
                }
                String currentChapterKey = ReadBookActivity.chapterKeyOf(currentBook, BookSession.durChapterIndex);
                // Example: a result for chapter 3 that arrives after the reader moved to chapter 4
                // fails this key check and is ignored, even though its request id matched.
                if (!currentChapterKey.equals(this.chapterKey)) {
                    return unit;
                }
                // 缓存结果
                readBook = this.activity;
                // Unlike ReviewLoader kind 2, which skips a null summary without a word, a null
                // here triggers onReviewLoadFailed.
                if (review != null) {
                    synchronized (readBook.reviewSummaryCache) {
                        readBook.reviewSummaryCache.put(this.chapterKey, review);
                    }
                    // 通知段评数据更新
                    this.activity.postReviewSummary(this.chapterKey, this.chapterIndex, review);
                    // 加载百分比评论
                    this.activity.loadPercentReviews(this.book, this.source, this.rule, this.chapterIndex);
                } else {
                    // 出错或无段评
                    readBook.onReviewLoadFailed();
                }
                return unit;
    }
}
