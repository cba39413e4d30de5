/*
 * Coroutine body that dismisses owner's wait dialog and completes with Unit. There are three
 * kinds, and create, invoke and invokeSuspend each switch on kind. Every branch does the same
 * work, so kind only travels into the copies that create makes. invoke builds a fresh copy through
 * create and runs it at once.
 */
package app.cover;

import kotlinx.coroutines.CoroutineScope;

public final class DismissDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ComposeViewNode owner;
    public final int kind;

    public DismissDialogCoroutine(ComposeViewNode owner, kotlin.coroutines.Continuation continuation, int kind) {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The copy keeps this instance's owner and takes the new completion. Kinds 0 and 1 are
        // kept, and any other kind becomes 2.
        switch (this.kind) {
            case 0:

                ComposeViewNode coverViewNode = this.owner;
                return new DismissDialogCoroutine(
                        coverViewNode, completion,
                        0);
            case 1:

                coverViewNode = this.owner;
                return new DismissDialogCoroutine(
                        coverViewNode, completion,
                        1);

            default:

                coverViewNode = this.owner;
                return new DismissDialogCoroutine(
                        coverViewNode, completion,
                        2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                DismissDialogCoroutine coroutine = (DismissDialogCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = jp.y_2.a;
                // The body never suspends, so the result of invokeSuspend is dropped and Unit is
                // returned directly.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                DismissDialogCoroutine coroutine = (DismissDialogCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = jp.y_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                DismissDialogCoroutine coroutine = (DismissDialogCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = jp.y_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                jp.a_2.e(obj);
                // getWaitDialog is called on every run, so it must not return null, or dismiss
                // throws NullPointerException.
                this.owner.getWaitDialog().dismiss();
                return jp.y_2.a;
            }
            case 1: {
                jp.a_2.e(obj);
                this.owner.getWaitDialog().dismiss();
                return jp.y_2.a;
            }
            default:
                jp.a_2.e(obj);
                this.owner.getWaitDialog().dismiss();
                return jp.y_2.a;

        }
    }
}
