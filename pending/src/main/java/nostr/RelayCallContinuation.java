/*
 * Keeps the suspended state of fetchFromRelays on the io.legado NostrPublisher, with its results
 * list held across suspensions; invokeSuspend saves the awaited value, flags a resumption in the
 * sign bit of label and re-enters fetchFromRelays with this object.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class RelayCallContinuation extends ContinuationImpl {
    public ArrayList results;
    public final io.legado.app.help.nostr.NostrPublisher service;
    public Object result;
    public int label;

    public RelayCallContinuation(io.legado.app.help.nostr.NostrPublisher client, ContinuationImpl continuation) {
        super(continuation);
        this.service = client;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return service.fetchFromRelays(null, null, 0L, this);
    }
}
