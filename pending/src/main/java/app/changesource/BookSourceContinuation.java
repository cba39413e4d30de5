/*
 * Keeps SourceModel.iterateSources' state while it is suspended, so its loop can pick up where it
 * stopped. The fields hold the iterator, the current source and index, several flags and the last
 * result. invokeSuspend sets the sign bit of label to mark a resume, then calls iterateSources
 * again with a null argument.
 */
package app.changesource;

import io.legado.app.data.entities.BookSource;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension frame of {@link SourceModel#iterateSources}. */
public final class BookSourceContinuation extends ContinuationImpl {
    public boolean checked;
    public boolean enabled;
    public boolean found;
    public int index;
    public Iterator iterator;
    public final SourceModel owner;
    public BookSource source;
    public int label;
    public Object result;
    public boolean skipped;

    public BookSourceContinuation(final SourceModel owner, final ContinuationImpl c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.iterateSources(null, this);
    }
}
