/*
 * Coroutine step that takes a RelaySummary from a Nostr relay query for one chapter and folds it
 * into ReadBookActivity's caches. It first clears the chapter's loading flag. It then gives up if
 * there is no result, reviews are disabled, no book is open or the reader has moved to another
 * chapter. A failed query keeps any cached Nostr summary and re-posts the existing review summary;
 * a successful one builds paragraph counts, caches them with the unlocated reviews, notifies the
 * activity and lays out the chapter again. Each cache map is read or written only while holding a
 * lock on that map.
 */
package app.reader;

import app.autotask.BookSession;
import app.config.ReviewSettings;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.page.entities.TextChapter;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import nostr.RelaySummary;

/**
 * 处理 Nostr 段评查询结果的协程：写入各缓存并通知阅读界面。
 */
public final class ReviewChapterLoader extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {
    /**
     * invoke sets this on the fresh instance before invokeSuspend reads it; null means the query
     * produced nothing usable.
     */
    public RelaySummary chapterResult;
    public final ReadBookActivity activity;
    public final String chapterKey;
    public final int chapterIndex;
    public final TextChapter chapter;

    public ReviewChapterLoader(ReadBookActivity activity, String chapterKey, int chapterIndex, TextChapter chapter,
            Continuation continuation) {
        // Arity 3 matches Function3: the scope, the relay result and the continuation.
        super(3, continuation);
        this.activity = activity;
        this.chapterKey = chapterKey;
        this.chapterIndex = chapterIndex;
        this.chapter = chapter;
    }

    @Override public final Object invoke(Object p1, Object p2, Object p3) {
        CoroutineScope scope = (CoroutineScope) p1;
        RelaySummary result = (RelaySummary) p2;
        Continuation next = (Continuation) p3;
        // Each call gets a new instance, which reuses the captured chapter data but gives every
        // result its own coroutine state.
        ReviewChapterLoader so = new ReviewChapterLoader(activity, this.chapterKey, this.chapterIndex, chapter, next);
        so.chapterResult = result;
        return so.invokeSuspend(Unit.INSTANCE);
    }
    @Override public final Object invokeSuspend(Object $result) {
        Unit unit = Unit.INSTANCE; RelaySummary chapterResult = this.chapterResult;
        ResultKt.throwOnFailure($result);
                // 清除加载中标记
                ReadBookActivity readBook = this.activity;
                synchronized (readBook.nostrLoadingKeys) {
                    // The key is removed before any early return, so the chapter can be queried
                    // again even when this result is thrown away.
                    readBook.nostrLoadingKeys.remove(this.chapterKey);
                }
                // ReviewSettings.enabled is read when the query completes, so turning reviews off
                // during a query drops its result.
                if (chapterResult == null || !ReviewSettings.enabled) {
                    return unit;
                }
                // 取当前书籍用于校验
                BookSession.INSTANCE.getClass();
                Book currentBook = BookSession.book;
                if (currentBook == null) {
                    return unit;
                }
                // 校验结果是否仍属于当前章节
                String currentChapterKey = ReadBookActivity.chapterKeyOf(currentBook, BookSession.durChapterIndex);
                if (!currentChapterKey.equals(this.chapterKey)) {
                    return unit;
                }
                if (chapterResult.relayFailed) {
                    // Relay 查询失败：仅在尚无缓存时写入
                    readBook = this.activity;
                    ReviewSummaryResult existing;
                    synchronized (readBook.nostrSummaryCache) {
                        existing = (ReviewSummaryResult) readBook.nostrSummaryCache.get(this.chapterKey);
                    }
                    // A fallback summary built from the raw counts is inserted only when no entry
                    // was found, so an earlier good result survives a later relay failure.
                    if (existing == null) {
                        ReviewSummaryResult error = new ReviewSummaryResult(chapterResult.counts, kp.y_2.a);
                        readBook = this.activity;
                        synchronized (readBook.nostrSummaryCache) {
                            readBook.nostrSummaryCache.put(this.chapterKey, error);
                        }
                    }
                    // 通知段评数据更新
                    readBook = this.activity;
                    synchronized (readBook.reviewSummaryCache) {
                        existing = (ReviewSummaryResult) readBook.reviewSummaryCache.get(this.chapterKey);
                    }
                    // If the review cache has no entry, a new empty-valued ReviewSummaryResult is
                    // posted instead, so the UI always receives a value.
                    this.activity.postReviewSummary(this.chapterKey, this.chapterIndex, existing == null ? new ReviewSummaryResult(kp.y_2.a, kp.y_2.a) : existing);
                    return unit;
                }
                // The counts go to two activity helpers: one turns them into the per-paragraph
                // counts stored in the summary, the other records percent positions under the same
                // key.
                Map paraCounts = this.activity.buildParagraphCounts(this.chapterKey, chapterResult.counts);
                this.activity.cachePercentPositions(this.chapterKey, chapterResult.counts);
                ReviewSummaryResult cached = new ReviewSummaryResult(paraCounts, kp.y_2.a);
                readBook = this.activity;
                synchronized (readBook.nostrSummaryCache) {
                    readBook.nostrSummaryCache.put(this.chapterKey, cached);
                }
                // The stored summary is also passed to syncReview under the "nostr" tag.
                this.activity.syncReview("nostr", this.chapterKey, cached);
                // 缓存找不到对应段落的评论
                readBook = this.activity;
                synchronized (readBook.unlocatedReviewCache) {
                    // Reviews that could not be matched to a paragraph are kept separately under
                    // the chapter key.
                    readBook.unlocatedReviewCache.put(this.chapterKey, chapterResult.unlocated);
                }
                this.activity.notifyReviewChanged(BookSession.durChapterIndex, currentBook, "nostr");
                // 通知段评数据更新
                readBook = this.activity;
                ReviewSummaryResult summary;
                synchronized (readBook.reviewSummaryCache) {
                    summary = (ReviewSummaryResult) readBook.reviewSummaryCache.get(this.chapterKey);
                }
                // The summary posted comes from reviewSummaryCache, which ReviewUpdater and
                // ReviewLoader fill, not from the Nostr summary just built; it is posted empty
                // when that cache has no entry.
                this.activity.postReviewSummary(this.chapterKey, this.chapterIndex, summary != null ? summary : new ReviewSummaryResult(kp.y_2.a, kp.y_2.a));
                // Relayout runs last, after every cache for this chapter has been updated.
                this.activity.relayoutChapter(currentBook, this.chapterIndex, this.chapter, chapterResult.counts);
                return unit;
    }
}
