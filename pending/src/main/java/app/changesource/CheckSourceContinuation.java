/*
 * Keeps the book, source, label and last result of SourceModel.checkSource while it is suspended.
 * On resume, invokeSuspend stores the result, sets the sign bit of label to flag the resume, and
 * calls checkSource again with null arguments.
 */
package app.changesource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension frame of {@link SourceModel#checkSource}. */
public final class CheckSourceContinuation extends ContinuationImpl {
    public final SourceModel owner;
    public Book book;
    public BookSource source;
    public int label;
    public Object result;

    public CheckSourceContinuation(final SourceModel owner, final ContinuationImpl c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.checkSource(null, null, this);
    }
}
