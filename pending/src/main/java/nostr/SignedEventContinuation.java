/*
 * Keeps a suspended postParagraphNote call's state on its publisher: the signed event's fields,
 * the account, retries and timeout stay here between suspensions. invokeSuspend resumes by storing
 * the delivered value and calling postParagraphNote again with this object.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public final class SignedEventContinuation extends ContinuationImpl {
    public String createdAt;
    public ResponseParser account;
    public final NostrPublisher owner;
    public Object result;
    public String eventId;
    public int label;
    public String content;
    public String kind;
    public String sig;
    public String pubkey;
    public int retries;
    public long timeout;

    public SignedEventContinuation(NostrPublisher publisher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = publisher;
    }

    /**
     * postParagraphNote gets nulls and zero here. The signed-event fields, retries and timeout
     * held here are what survive each suspension.
     */
    @Override
    public final Object invokeSuspend(Object data) {
        // Stored before re-entry so the resumed call can read what the awaited step produced.
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.postParagraphNote(null, null, null, 0, null, this);
    }
}
