/*
 * Holds the state of a suspended NostrBookSource.fetchAuthorProfiles call. The spilled lists, map,
 * index and iterator keep its locals alive across each suspension, and invokeSuspend resumes the
 * method through this object.
 */
package nostr;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

// Suspended state of NostrBookSource.fetchAuthorProfiles.
public final class NostrConnectContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public List spilledList1;
    public List spilledList2;
    public HashMap spilledMap;
    public int spilledIndex;
    public Iterator spilledIterator;
    public final NostrBookSource client;
    public Object result;
    public int continuationState;
    public NostrConnectContinuation3(NostrBookSource client, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchAuthorProfiles that it is resuming from the saved fields
        // rather than starting over.
        this.continuationState |= Integer.MIN_VALUE;
        return client.fetchAuthorProfiles(null, this);
    }
}
