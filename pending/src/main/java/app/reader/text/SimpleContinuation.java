/*
 * Holds the suspension state for ReaderOwner.process; resuming stores the value, sets the top bit
 * of labelState and re-enters process with a null first argument.
 */
package app.reader.text;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SimpleContinuation extends ContinuationImpl {

    public Object result;
    public int labelState;
    public final ReaderOwner owner;

    public SimpleContinuation(ReaderOwner readerOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = readerOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
