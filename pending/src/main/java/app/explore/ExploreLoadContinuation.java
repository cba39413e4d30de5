/*
 * Holds one suspended call of ExploreCache.loadAll: the public fields are storage that
 * ExploreCache fills and reads between entries, and on resumption invokeSuspend records the
 * incoming value and calls loadAll again with this object as its continuation.
 */
package app.explore;

import io.legado.app.data.entities.ExploreContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.sync.Mutex;

public final class ExploreLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public List books;
    public ArrayList resultBooks;
    public ArrayList kinds;
    public Mutex mutex;
    public HashMap cache;
    public Iterator iterator;
    public ExploreContainer container;
    public int page;
    public int index;
    public int count;
    public Object result;
    public int flags;

    public final ExploreCache owner;

    public ExploreLoadContinuation(ExploreCache exploreCache, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.owner = exploreCache;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // Integer.MIN_VALUE sets only bit 31, so the lower bits already in flags stay as they
        // were.
        this.flags |= Integer.MIN_VALUE;
        return owner.loadAll(null, this);
    }
}
