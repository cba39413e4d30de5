/*
 * Holds the saved locals of a suspended loadBookInfo call on BookContentHelper, so the call can go
 * on when its awaited work completes. On resume it stores the result, flags the state and calls
 * loadBookInfo again with this object.
 */
package app.booksource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSourceContract;
import io.legado.app.model.analyzeRule.AnalyzeUrl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookInfoCont extends ContinuationImpl {
    public final BookContentHelper owner;

    public BookSourceContract source;

    public Book book;

    public boolean fromCache;

    public AnalyzeUrl analyzeUrl;

    public zp.a0_2 pendingA;

    public zp.a0_2 pendingB;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the low bits of state keep their
        // value.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadBookInfo(null, null, false, this);
    }

    public BookInfoCont(BookContentHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
