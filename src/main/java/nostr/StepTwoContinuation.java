/*
 * Resumes a suspended NostrBookSource.fetchEventsByIds call. invokeSuspend saves the resume value
 * in result, sets the sign bit of label and calls fetchEventsByIds with null and itself, returning
 * that call's result.
 */
package nostr;

public final class StepTwoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public final NostrBookSource delegate;

    public StepTwoContinuation(NostrBookSource delegate, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public  Object
                                invokeSuspend(
        Object      result
    ) {

        // Capture any suspending continuation result so it can be extracted by the caller.
        this.result = result;

        this.label |= Integer.MIN_VALUE;
        return this.delegate.fetchEventsByIds(
            null, this
        );

    }
}
