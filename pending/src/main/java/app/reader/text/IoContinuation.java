/*
 * Holds the suspension state for ReaderOwner.writeData; resuming records the incoming value, sets
 * the top bit of state and re-enters writeData with null as its first argument.
 */
package app.reader.text;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.IOException;

public final class IoContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    /**
     * Kept across resumptions; this class never reads it.
     */
    public int index;
    public final ReaderOwner owner;

    public IoContinuation(ReaderOwner readerOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = readerOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.writeData(null, this);
    }
}
