/*
 * Holds the state of one suspended NostrBookSource.searchBookParagraphs call. The spilled fields
 * keep its lists, string, count and index across a suspension, and invokeSuspend re-enters the
 * method with this object as its continuation.
 */
package nostr;

import java.util.List;

// Suspended state of NostrBookSource.searchBookParagraphs.
public final class NostrConnectContinuation1 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public List spilledList1;
    public List spilledList2;
    public List spilledList3;
    public String spilledString;
    public List spilledList4;
    public int spilledCount;
    public int spilledIndex;
    public final NostrBookSource client;
    public Object result;
    public int continuationState;
    public NostrConnectContinuation1(NostrBookSource client, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells searchBookParagraphs that it is resuming from this saved
        // state rather than starting a new call.
        this.continuationState |= Integer.MIN_VALUE;
        return client.searchBookParagraphs(null, null, null, 0, 0, this);
    }
}
