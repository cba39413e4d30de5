/*
 * Resumes a suspended SignerCronetBridge.parseResponse call. invokeSuspend stores the resume value
 * in result, sets the sign bit of label and calls parseResponse again with a null first argument
 * and itself, returning that call's result.
 */
package nostr;

import org.json.JSONException;

import app.core.SignerCronetBridge;

public final class ParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public final SignerCronetBridge delegate;

    public ParseContinuation(SignerCronetBridge delegate, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public Object invokeSuspend(Object result) {

        // Capture any suspending continuation result so it can be extracted by the caller.
        this.result = result;

        this.label |= Integer.MIN_VALUE;
        return this.delegate.parseResponse(
            null, this
        );

    }
}
