/*
 * A two-argument suspend function that, given a value and a continuation, returns a flow for a
 * source model. invoke makes a fresh instance with the same model and the normalized kind, stores
 * the first argument as its input, then runs invokeSuspend at once. invokeSuspend wraps a
 * flow-producing lambda and never suspends, so the flow comes back directly. The kind given at
 * construction picks which lambda is used.
 */
package app.changesource;

import app.export.ExportFlowLambda;
import app.update.UpdateFlowLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/** Source list flows. */
public final class SourceListFlowProvider extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Kind 0 builds a flow from ExportFlowLambda and any other kind from UpdateFlowLambda. Both
     * capture input and model.
     */
    public final SourceModel model;
    /**
     * Set only by create on the new instance, so an instance made directly by the constructor
     * keeps null here.
     */
    public Object input;
    public final int kind;

    public SourceListFlowProvider(final int kind, final SourceModel owner, final Continuation completion) {
        // Arity 2 matches Function2, and completion is the continuation resumed when the body
        // finishes.
        super(2, completion);
        this.kind = kind;
        model = owner;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        switch (kind) {
            case 0:
                {
                    SourceListFlowProvider lambda =
                            new SourceListFlowProvider(0, model, completion);
                    lambda.input = value;
                    return lambda;
                }
            // Any kind other than 0 becomes 1, so kind 5 yields a copy with kind 1, which still
            // takes the default branch.
            default:
                {
                    SourceListFlowProvider lambda =
                            new SourceListFlowProvider(1, model, completion);
                    lambda.input = value;
                    return lambda;
                }
        }
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    SourceListFlowProvider r0 =
                            (SourceListFlowProvider) create(p1, (Continuation) p2);
                    // This runs the new instance immediately, and the result is the built flow
                    // object.
                    return r0.invokeSuspend(unit);
                }
            default:
                {
                    SourceListFlowProvider r1 =
                            (SourceListFlowProvider) create(p1, (Continuation) p2);
                    return r1.invokeSuspend(unit);
                }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Object obj;
        switch (kind) {
            case 0:
                {
                    // Rethrows when resumed with a failure, before any flow is built.
                    ResultKt.throwOnFailure(o);
                    // Building the flow does not run ExportFlowLambda, which runs only when the
                    // flow is collected.
                    obj = FlowKt.flow(new ExportFlowLambda(input, null, model, 9));
                    break;
                }
            default:
                {
                    ResultKt.throwOnFailure(o);
                    obj = FlowKt.flow(new UpdateFlowLambda(input, null, model));
                    break;
                }
        }
        // No branch suspends, so the caller always gets the flow object rather than a suspension
        // marker.
        return obj;
    }
}
