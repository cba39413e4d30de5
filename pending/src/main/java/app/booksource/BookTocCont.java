/*
 * Carries the saved source, book, cache flag, URL, count and pending values of a suspended
 * loadBookToc call on BookContentHelper. On resume it records the result, sets the sign bit of
 * state and calls loadBookToc again. Unlike the plain variants, it passes a finished value through
 * Result.box before returning it.
 */
package app.booksource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSourceContract;
import io.legado.app.model.analyzeRule.AnalyzeUrl;
import jp.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookTocCont extends ContinuationImpl {
    public final BookContentHelper owner;

    public BookSourceContract source;

    public Book book;

    public boolean fromCache;

    public AnalyzeUrl analyzeUrl;

    public zp.a0_2 pendingA;

    public zp.a0_2 pendingB;

    public int count;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object object = this.owner.loadBookToc(null, null, false, this);
        // The suspension marker must reach the caller unchanged, or the caller would treat it as a
        // finished result.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Result.box(object);
    }

    public BookTocCont(BookContentHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
