/*
 * Coroutine body that returns the stored cover rule from BookCover. It has no suspension points,
 * so a single invokeSuspend call produces the result.
 */
package app.cover;

import io.legado.app.model.BookCover;

import kotlinx.coroutines.CoroutineScope;

public final class CoverRuleLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public CoverRuleLoader(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Each run gets a fresh instance of arity 2, and the scope argument is not kept.
        return new CoverRuleLoader(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoverRuleLoader loader = (CoverRuleLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        // The new instance starts with Unit as its resumed value, and its result is returned
        // directly.
        return loader.invokeSuspend(jp.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jp.a_2.e(obj);
        return BookCover.INSTANCE.getCoverRule();
    }
}
