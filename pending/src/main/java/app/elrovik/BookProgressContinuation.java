/*
 * Holds the suspended state of BookApi.handleBookProgress: the resume result, a state label, and
 * the Book, BookProgress and ReturnData it keeps across suspensions. invokeSuspend stores the
 * result and calls handleBookProgress again with this frame.
 */
package app.elrovik;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.legado.app.api.ReturnData;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookProgress;

public final class BookProgressContinuation extends ContinuationImpl {
    public final BookApi owner;

    public Object result;
    public int label;

    public Book book;

    public BookProgress bookProgress;

    public ReturnData returnData;

    public BookProgressContinuation(BookApi owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.handleBookProgress(null, this);
    }
}
