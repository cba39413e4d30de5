/*
 * Probes one relay over a WebSocket and resumes a coroutine with true if the relay answers a
 * one-event query with EOSE. On open it sends a REQ whose filter holds only a limit of 1; a CLOSED
 * or NOTICE reply yields false, and a close or transport failure resumes with an error instead.
 * The finished flag lets only the first of these outcomes resume the continuation.
 */
package nostr;

import intrinsics.ObjectsUtils;
import kotlin.Result.Failure;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RelayHealthCheckListener extends WebSocketListener {
    public final CancellableContinuation continuation;
    public final AtomicBoolean finished;
    public final String subscriptionId;

    /**
     * finished is passed in rather than created here, so any other holder that sets it first keeps
     * these callbacks from resuming.
     */
    public RelayHealthCheckListener(String str, AtomicBoolean atomicBoolean, CancellableContinuation cancellableContinuationImpl) {
        this.subscriptionId = str;
        this.finished = atomicBoolean;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onClosing(WebSocket webSocket, int i, String str) {
        // Answer the relay's close frame so the close handshake completes and onClosed runs.
        webSocket.close(1000, null);
    }

    @Override
    public final void onClosed(WebSocket webSocket, int i, String str) {
        if (this.finished.compareAndSet(false, true)) {
            // A close before any terminal reply is an error rather than false, with the close code
            // and reason appended to the message.
            IllegalStateException illegalStateException = new IllegalStateException("closed before EOSE: " + i + " " + str);
            this.continuation.resumeWith(new Failure(illegalStateException));
        }
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable th, Response response) {
        if (this.finished.compareAndSet(false, true)) {
            this.continuation.resumeWith(new Failure(th));
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, String str) {
        Object parsed;
        try {
            // Unparseable text is ignored, and an array with no first element yields no terminal
            // type, so neither ends the check.
            parsed = new JSONArray(str).optString(0);
        } catch (Throwable e) {
            parsed = new Failure(e);
        }
        String type = (String) (parsed instanceof Failure ? null : parsed);
        if (type == null) {
            return;
        }
        // Any terminal relay reply ends the check; only EOSE counts as healthy.
        if ((ObjectsUtils.areEqual(type, "EOSE") || ObjectsUtils.areEqual(type, "CLOSED") || ObjectsUtils.areEqual(type, "NOTICE")) && this.finished.compareAndSet(false, true)) {
            webSocket.close(1000, "health check done");
            this.continuation.resumeWith(Boolean.valueOf(ObjectsUtils.areEqual(type, "EOSE")));
        }
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        // Sends ["REQ", subscriptionId, {"limit":1}], a filter with no other conditions, so any
        // relay holding at least one stored event can return it and then EOSE.
        String request = new JSONArray().put("REQ").put(this.subscriptionId).put(new JSONObject(java.util.Map.of("limit", 1))).toString();
        webSocket.send(request);
    }
}
