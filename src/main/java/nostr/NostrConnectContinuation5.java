/*
 * Holds the state of a suspended NostrBookSource.fetchParagraphCounts call. The spilled string,
 * lists, map, flag and relay state keep its locals across a suspension, and invokeSuspend resumes
 * the method through this object.
 */
package nostr;

import java.util.List;
import java.util.Map;

// Suspended state of NostrBookSource.fetchParagraphCounts.
public final class NostrConnectContinuation5 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public String spilledString;
    public List spilledList1;
    public zp.v_2 spilledRelayState;
    public Map spilledMap;
    public List spilledList2;
    public boolean spilledFlag;
    public final NostrBookSource client;
    public Object result;
    public int continuationState;
    public NostrConnectContinuation5(NostrBookSource client, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchParagraphCounts that it is resuming from these saved
        // fields rather than being called afresh.
        this.continuationState |= Integer.MIN_VALUE;
        return client.fetchParagraphCounts(null, null, null, false, this);
    }
}
