/*
 * Resumes a suspended NostrBookSource.findReferenceEvent call. invokeSuspend saves the resume
 * value in result, sets label's sign bit and re-enters with null, null, null, 0 and itself. The
 * saved string, list, source and int fields live in this object, but nothing in this class writes
 * them.
 */
package nostr;

import java.util.List;

public final class StepThreeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public String savedString;
    public List savedList;
    public NostrBookSource savedSource;
    public int savedInt;
    public Object result;
    public int label;

    public final NostrBookSource owner;

    public StepThreeContinuation(NostrBookSource owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public  Object
                                invokeSuspend(
        Object      result
    ) {

        // Capture any suspending continuation result so it can be extracted by the caller.
        this.result = result;

        this.label |= Integer.MIN_VALUE;
        return this.owner.findReferenceEvent(
            null, null, null, 0, this
        );

    }
}
