/*
 * Keeps the suspended state of publishToRelay on the io.legado NostrPublisher: relay, filter,
 * since, until and subscriptionId wait in these fields between suspensions. invokeSuspend saves
 * the awaited value in result, sets the sign bit of label to flag a resumption and re-enters
 * publishToRelay with this object.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONObject;

public final class RelayRequestContinuation extends ContinuationImpl {
    public String relay;
    public final io.legado.app.help.nostr.NostrPublisher owner;
    public Object result;
    public int label;
    public JSONObject filter;
    public long until;
    public long since;
    public String subscriptionId;

    public RelayRequestContinuation(io.legado.app.help.nostr.NostrPublisher client, ContinuationImpl continuation) {
        super(continuation);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.publishToRelay(null, null, null, 0L, this);
    }
}
