/*
 * Holds the suspension state for ReaderOwner.loadList; resuming stores the incoming value, sets
 * the sign bit of state and calls loadList again with this object.
 */
package app.reader.text;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class ListContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    /**
     * The list is carried between resumptions; this class only stores it for the owner.
     */
    public ArrayList items;
    public final ReaderOwner owner;

    public ListContinuation(ReaderOwner readerOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = readerOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadList(this);
    }
}
