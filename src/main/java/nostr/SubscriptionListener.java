/*
 * Runs one relay query. onOpen sends a REQ with the filter, and onMessage collects parsed EVENT
 * frames for this subscription into events. An EOSE for this subscription sends CLOSE, closes the
 * socket and resumes the continuation with a result built from events. A socket failure, or a
 * NOTICE that passes the check against "error", resumes with an exception instead. done is flipped
 * once, so only the first outcome resumes the continuation.
 */
package nostr;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONObject;

import support.EventParser;

public final class SubscriptionListener extends WebSocketListener {
    public final String subscriptionId;
    public final JSONObject filter;
    public final AtomicBoolean done;
    public final ArrayList events;
    public final CancellableContinuationImpl continuation;

    public SubscriptionListener(String subscriptionId, JSONObject filter, AtomicBoolean done, ArrayList events, kotlinx.coroutines.CancellableContinuation continuation) {

        this.subscriptionId = subscriptionId;
        this.filter = filter;
        this.done = done;
        this.events = events;
        this.continuation = (CancellableContinuationImpl) continuation;
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        socket.getClass();
        t.getClass();

        if (this.done.compareAndSet(false, true)) {
            continuation.resumeWith(new kotlin.Result.Failure(t));
        }
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        socket.getClass();
        text.getClass();

        try {
            JSONArray message = new JSONArray(text);
            String type = message.optString(0);
            if (type == null) {
                return;
            }
            // Switches on hashCode with an equals check in each case, so a string that only shares
            // a hash does not match.
            switch (type.hashCode()) {
                case -1986360616:
                    if (type.equals("NOTICE")) {
                        String notice = message.optString(1);
                        notice.getClass();
                        // A NOTICE ends the query only when its text passes the check against
                        // "error" and done was still false; any other notice is ignored.
                        if (!ws.l_2.a0(notice, "error", true) ||
                                !this.done.compareAndSet(false, true)) {
                            return;
                        }

                        socket.close(1000, "relay notice");
                        Throwable relayError = new IllegalStateException(message.optString(1));
                        this.continuation.resumeWith(new kotlin.Result.Failure(relayError));
                        return;
                    }

                    return;
                case 2134140:
                    // EOSE for another subscription on the same socket is ignored.
                    if (type.equals("EOSE") && kotlin.jvm.internal.Intrinsics.areEqual(message.optString(1), this.subscriptionId) &&
                            this.done.compareAndSet(false, true)) {
                        String closeMessage = new JSONArray().put("CLOSE").put(this.subscriptionId).toString();
                        closeMessage.getClass();
                        socket.send(closeMessage);
                        socket.close(1000, "query complete");
                        this.continuation.resumeWith(kp.s_2.T0(this.events));
                    }
                    return;
                case 66353786:
                    // Events arriving after done is set are dropped so they do not alter the
                    // resumed result.
                    if (!type.equals("EVENT") || !kotlin.jvm.internal.Intrinsics.areEqual(message.optString(1), this.subscriptionId) ||
                            this.done.get()) {
                        return;
                    }

                    JSONObject eventJson = message.optJSONObject(2);
                    if (eventJson != null) {
                        NostrEvent event = EventParser.parse(eventJson);
                        // Events that EventParser rejects are skipped without ending the query.
                        if (event != null) {
                            this.events.add(event);
                        }
                    }

                    return;
                default:
                    return;
            }
        } catch (Throwable t) {
            //ignored
        }
    }

    @Override
    public void onOpen(WebSocket socket, Response response) {
        socket.getClass();
        response.getClass();
        String req = new JSONArray().put("REQ").put(this.subscriptionId).put(this.filter).toString();
        req.getClass();
        // The send result is not checked; if the REQ is never sent, only onFailure or a later
        // frame can end the wait.
        socket.send(req);

    }
}
