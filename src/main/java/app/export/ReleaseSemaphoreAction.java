/*
 * Coroutine body that releases one permit of a shared kotlinx Semaphore. The four kind values run
 * identical code, so kind only decides what a copy carries. create and invoke both make a fresh
 * instance with the same semaphore and kind; invoke then runs invokeSuspend at once, so the body
 * completes without suspending.
 */
package app.export;

import kotlinx.coroutines.sync.Semaphore;

public final class ReleaseSemaphoreAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Each run releases exactly one permit, so the caller must have acquired one; releasing more
     * permits than the semaphore has throws IllegalStateException.
     */
    public final Semaphore semaphore;

    public ReleaseSemaphoreAction(Semaphore semaphore, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.semaphore = semaphore;
    }

    /**
     * Copies keep this semaphore and kind and take only the new continuation; the first argument
     * is ignored.
     */
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ReleaseSemaphoreAction(this.semaphore, continuation, 0);
            case 1:
                return new ReleaseSemaphoreAction(this.semaphore, continuation, 1);
            case 2:
                return new ReleaseSemaphoreAction(this.semaphore, continuation, 2);
            default:
                return new ReleaseSemaphoreAction(this.semaphore, continuation, 3);
        }
    }

    /**
     * The first argument is ignored and the second must be the continuation; a fresh instance runs
     * instead of this one, so this object can be invoked repeatedly.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Semaphore semaphore = this.semaphore;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                kotlin.Unit unit = jp.y_2.a;
                new ReleaseSemaphoreAction(semaphore, continuation, 0).invokeSuspend(unit);
                return unit;
            case 1:
                Semaphore semaphore2 = this.semaphore;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj2;
                kotlin.Unit unit2 = jp.y_2.a;
                new ReleaseSemaphoreAction(semaphore2, continuation2, 1).invokeSuspend(unit2);
                return unit2;
            case 2:
                Semaphore semaphore3 = this.semaphore;
                kotlin.coroutines.Continuation continuation3 = (kotlin.coroutines.Continuation) obj2;
                kotlin.Unit unit3 = jp.y_2.a;
                new ReleaseSemaphoreAction(semaphore3, continuation3, 2).invokeSuspend(unit3);
                return unit3;
            default:
                Semaphore semaphore4 = this.semaphore;
                kotlin.coroutines.Continuation continuation4 = (kotlin.coroutines.Continuation) obj2;
                kotlin.Unit unit4 = jp.y_2.a;
                new ReleaseSemaphoreAction(semaphore4, continuation4, 3).invokeSuspend(unit4);
                return unit4;
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // jp.a_2.e runs on the incoming result before the permit is released.
                jp.a_2.e(obj);
                this.semaphore.release();
                return jp.y_2.a;
            case 1:
                jp.a_2.e(obj);
                this.semaphore.release();
                return jp.y_2.a;
            case 2:
                jp.a_2.e(obj);
                this.semaphore.release();
                return jp.y_2.a;
            default:
                jp.a_2.e(obj);
                this.semaphore.release();
                return jp.y_2.a;
        }
    }
}
