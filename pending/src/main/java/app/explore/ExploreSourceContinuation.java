/*
 * Holds one suspended call of ExploreCache.updateState; on resumption invokeSuspend saves the
 * incoming value and re-enters updateState with this object as its continuation.
 */
package app.explore;

import io.legado.app.data.entities.ExploreContainer;

import kotlinx.coroutines.sync.Mutex;

public final class ExploreSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public ExploreContainer container;
    public kotlin.jvm.functions.Function1 source;
    public Mutex mutex;
    public Object result;
    public int label;

    public final ExploreCache owner;

    public ExploreSourceContinuation(ExploreCache exploreCache, kotlin.coroutines.jvm.internal.ContinuationImpl continuation)
    {
        super(continuation);
        this.owner = exploreCache;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // Only bit 31 of label is set; its lower bits survive the OR.
        this.label |= Integer.MIN_VALUE;
        return owner.updateState(null, null, this);
    }
}
