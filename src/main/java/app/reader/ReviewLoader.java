/*
 * Coroutine callback for loading review counts, with kind choosing among three variants. Kinds 0
 * and 1 follow the same failure path. They clear the activity's reviewLoadingKey if it still names
 * this chapter, then report the failure and log the error only when this request is still the
 * latest and the reader is still on this chapter. Kind 2 handles success: it removes the chapter
 * from summaryLoadingKeys and caches a non-null summary only while the request id is still
 * current. The first constructor always gives kind 2; the second takes the kind explicitly.
 */
package app.reader;

import app.autotask.BookSession;
import app.log.ErrorLogger;
import app.text.StringConcat;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.ReadBookActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * 段评统计加载的协程回调：[kind] 0 / 1 处理加载异常，其余（2）写入加载结果。
 */
public final class ReviewLoader extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the argument passed to invoke: a Throwable for kinds 0 and 1, or a
     * ReviewSummaryResult, possibly null, for kind 2.
     */
    public Object L$0;
    public final int kind;
    /**
     * Id of the request that started this load, compared with the activity's current
     * reviewRequestId; any mismatch marks the result as stale.
     */
    public final long requestId;
    public final ReadBookActivity activity;
    public final String chapterKey;

    public ReviewLoader(ReadBookActivity activity, long requestId,
             String chapterKey, Continuation continuation) {
        super(3, continuation);
        this.kind = 2;
        this.activity = activity;
        this.requestId = requestId;
        this.chapterKey = chapterKey;
    }

    public ReviewLoader(int kind, long requestId, ReadBookActivity activity,
             String chapterKey, Continuation continuation) {
        super(3, continuation);
        this.kind = kind;
        this.activity = activity;
        this.chapterKey = chapterKey;
        this.requestId = requestId;
    }

    /**
     * Each call builds a new instance with the same captured fields and the new continuation, then
     * runs it at once.
     */
    @Override public final Object invoke(Object p1, Object p2, Object p3) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation next = (Continuation) p3;
        switch (this.kind) {
            case 0: {
                Throwable loadErr = (Throwable) p2;
                ReviewLoader so = new ReviewLoader(0,
                        this.requestId, this.activity, this.chapterKey, next);
                so.L$0 = loadErr;
                // In the failure variants the invokeSuspend result is discarded and Unit is
                // returned; kind 2 returns that result instead.
                so.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable loadErr = (Throwable) p2;
                ReviewLoader so = new ReviewLoader(1,
                        this.requestId, this.activity, this.chapterKey, next);
                so.L$0 = loadErr;
                so.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ReviewSummaryResult review = (ReviewSummaryResult) p2;
                ReviewLoader so = new ReviewLoader(this.activity,
                        this.requestId, this.chapterKey, next);
                so.L$0 = review;
                return so.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
    @Override public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0: {
                Unit unit = Unit.INSTANCE; Throwable loadErr = (Throwable) L$0;
                ResultKt.throwOnFailure($result);
                ReadBookActivity readBook = this.activity;
                String chapterKey = this.chapterKey;
                // The key is cleared only if it still points at this chapter, so a load for a
                // different chapter keeps its marker.
                if (Intrinsics.areEqual(readBook.reviewLoadingKey, chapterKey)) {
                    readBook.reviewLoadingKey = null;
                }
                // Example: if request 7 fails after the activity's id has become 8, the ids differ
                // and nothing is shown or logged.
                if (this.requestId == this.activity.reviewRequestId) {
                    BookSession.INSTANCE.getClass();
                    Book b = BookSession.book;
                    // With no open book, the current chapter key is null.
                    String currentChapter = b == null ? null : ReadBookActivity.chapterKeyOf(b, BookSession.durChapterIndex);
                    if (Intrinsics.areEqual(currentChapter, chapterKey)) {
                        readBook = this.activity;
                        readBook.onReviewLoadFailed();
                        // The log message joins a fixed prefix with the exception's localized
                        // message, and the throwable itself is passed along.
                        ErrorLogger.log(ErrorLogger.INSTANCE, StringConcat.concat("加载段评统计出错\n", loadErr.getLocalizedMessage()), loadErr, false, null, null, false, 60);
                    }
                }
                return unit;
            }
            // Runs exactly the same steps as kind 0.
            case 1: {
                Unit unit = Unit.INSTANCE; Throwable loadErr = (Throwable) L$0;
                ResultKt.throwOnFailure($result);
                ReadBookActivity readBook = this.activity;
                String chapterKey = this.chapterKey;
                if (Intrinsics.areEqual(readBook.reviewLoadingKey, chapterKey)) {
                    readBook.reviewLoadingKey = null;
                }
                if (this.requestId == this.activity.reviewRequestId) {
                    BookSession.INSTANCE.getClass();
                    Book b = BookSession.book;
                    String currentChapter = b == null ? null : ReadBookActivity.chapterKeyOf(b, BookSession.durChapterIndex);
                    if (Intrinsics.areEqual(currentChapter, chapterKey)) {
                        readBook = this.activity;
                        readBook.onReviewLoadFailed();
                        ErrorLogger.log(ErrorLogger.INSTANCE, StringConcat.concat("加载段评统计出错\n", loadErr.getLocalizedMessage()), loadErr, false, null, null, false, 60);
                    }
                }
                return unit;
            }
            default: {
                ReviewSummaryResult review = (ReviewSummaryResult) L$0;
                ResultKt.throwOnFailure($result);
                ReadBookActivity readBook = this.activity;
                // 移除加载中标记
                synchronized (readBook.summaryLoadingKeys) {
                    // The key is removed before the staleness check, so even a stale result frees
                    // the chapter for another load.
                    readBook.summaryLoadingKeys.remove(this.chapterKey);
                }
                // 请求 id 仍为最新时才写缓存，防止旧请求的结果覆盖新结果
                Unit unit;
                if (this.requestId != this.activity.reviewRequestId) {
                    unit = Unit.INSTANCE;
                } else {
                    // A null summary leaves any existing cache entry untouched.
                    if (review != null) {
                        readBook = this.activity;
                        synchronized (readBook.reviewSummaryCache) {
                            readBook.reviewSummaryCache.put(this.chapterKey, review);
                        }
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
        }
    }
}
