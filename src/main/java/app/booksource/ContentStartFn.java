/*
 * A five-argument suspend function object, registered in RuleRegistry as contentSetup. invoke
 * casts its first four arguments to source contract, book, chapter and title and the fifth to a
 * Continuation, yet uses only the Continuation: it builds a fresh instance, runs its body once and
 * returns Unit.
 */
package app.booksource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.BookSourceContract;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContentStartFn extends SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // The casts throw ClassCastException for an argument of the wrong type, even though the
        // cast values are never read afterwards.
        BookSourceContract contract = (BookSourceContract) obj;
        Book book = (Book) obj2;
        BookChapter chapter = (BookChapter) obj3;
        String title = (String) obj4;
        Continuation continuation = (Continuation) obj5;
        ContentStartFn startFn = new ContentStartFn(5, continuation);
        Unit unit = Unit.INSTANCE;
        startFn.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the incoming value is a failed Result. Otherwise the body
        // does nothing and completes with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public ContentStartFn(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
