/*
 * Adapts an upstream Flow so each collection wraps the downstream collector in a MappingCollector
 * built with the stored BookSourceDao and a mode chosen from kind. The upstream result is passed
 * back as is when it is COROUTINE_SUSPENDED, so the caller's coroutine waits; any other result
 * means collection ended and Unit is returned.
 */
package app.core;

import collect.MappingCollector;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectFlow implements Flow {
    public final int kind;
    public final Flow source;
    public final BookSourceDao transform;

    public CollectFlow(Flow upstream, BookSourceDao bookSourceDao, int kind) {
        this.kind = kind;
        this.source = upstream;
        this.transform = bookSourceDao;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // kind 0 builds the collector in mode 4 and any other kind in mode 5; the two branches
        // differ only in that argument.
        switch (this.kind) {
            case 0:
                Object result = this.source.collect(new MappingCollector(collector, this.transform, 4), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                Object otherResult = this.source.collect(new MappingCollector(collector, this.transform, 5), continuation);
                return otherResult == CoroutineSingletons.COROUTINE_SUSPENDED ? otherResult : Unit.INSTANCE;
        }
    }
}
