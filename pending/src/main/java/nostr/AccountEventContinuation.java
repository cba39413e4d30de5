package nostr;

import coroutine.ContinuationImpl;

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
        this.owner = publisher;
        super(continuation);
    }

    /**
     * publish is re-entered with only this object. Its content, tags, event and account fields are
     * the state that survives the suspension.
     */
    @Override
    public final Object invokeSuspend(Object data) throws JSONException {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.publish(null, null, null, this);
    }
}
