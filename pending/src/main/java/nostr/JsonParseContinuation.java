/*
 * Resumes a suspended ResponseParser.parseResponse call. invokeSuspend stores the value it is
 * resumed with in result, sets the sign bit of label and re-enters parseResponse on the same
 * delegate with a null JSONObject and this object as continuation, returning whatever that call
 * returns.
 */
package nostr;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import nostr.ResponseParser;

public final class JsonParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public JSONObject json;
    public Object result;
    public int label;

    public final ResponseParser delegate;

    public JsonParseContinuation(ResponseParser delegate, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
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
