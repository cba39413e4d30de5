/*
 * Keeps the suspended state of sendNip46Request on the io.legado NostrPublisher: the bunker
 * client, key pair, relay list, timeout in milliseconds, retry count, auth callback and boxed auth
 * state wait in these fields between suspensions. invokeSuspend saves the awaited value, sets the
 * sign bit of label as the resumption flag and re-enters sendNip46Request with this object.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import intrinsics.BoxHolder;

import java.util.List;

public final class RelayConnectContinuation extends ContinuationImpl {
    public BunkerConnection client;
    public ClientKeyPair keys;
    public final io.legado.app.help.nostr.NostrPublisher owner;
    public BoxHolder authState;
    public Object result;
    public int label;
    public long timeoutMs;
    public List relays;
    public Function1 onAuthUrl;
    public int retries;

    public RelayConnectContinuation(io.legado.app.help.nostr.NostrPublisher relayClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = relayClient;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.sendNip46Request(null, null, null, 0L, null, this);
    }
}
