/*
 * Keeps the suspended state of NostrPublisher.publish. Its locals content, account, tags and event
 * wait in these fields, and invokeSuspend stores the awaited value in result, sets the sign bit of
 * label to flag a resumption, then calls publish again with this object.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountEventContinuation extends ContinuationImpl {
    public String content;
    public ResponseParser account;
    public final NostrPublisher owner;
    public Object result;
    public int label;
    public List tags;
    public JSONObject event;

    public AccountEventContinuation(NostrPublisher publisher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = publisher;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.publish(null, null, null, this);
    }
}
