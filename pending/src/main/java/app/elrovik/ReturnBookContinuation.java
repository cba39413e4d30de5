/*
 * Keeps the suspended state of BookApi.handleBook: the resume result, a state label, a Book and a
 * ReturnData. Resuming stores the result, sets the sign bit of label and re-enters handleBook with
 * this frame.
 */
package app.elrovik;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.legado.app.api.ReturnData;
import io.legado.app.data.entities.Book;

public final class ReturnBookContinuation extends ContinuationImpl {
    public final BookApi owner;

    public Object result;
    public int label;

    public Book book;

    public ReturnData returnData;

    public ReturnBookContinuation(BookApi owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.handleBook(null, this);
    }
}
