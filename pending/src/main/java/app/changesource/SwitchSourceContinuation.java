/*
 * Keeps the book, source, label and last result of SourceModel.switchSource while it is suspended.
 * On resume, invokeSuspend stores the result, flags the resume through the sign bit of label, and
 * calls switchSource again with null arguments.
 */
package app.changesource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension frame of {@link SourceModel#switchSource}. */
public final class SwitchSourceContinuation extends ContinuationImpl {
    public final SourceModel owner;
    public Book book;
    public BookSource source;
    public int label;
    public Object result;

    public SwitchSourceContinuation(final SourceModel owner, final ContinuationImpl c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.switchSource(null, null, this);
    }
}
