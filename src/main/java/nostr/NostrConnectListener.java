/*
 * Waits on one relay's WebSocket for the remote signer to approve a Nostr Connect session. The
 * relay errors, failure count, settled flag, continuation and open-socket list are passed in
 * rather than created, and the failure count is compared with the size of relays, so one outcome
 * is reached across all relays. onOpen subscribes to kind 24133 events addressed to the client
 * key. onMessage hands matching events to NostrConnect.parseConnectResponse, and the caller that
 * first flips settled closes every open socket and resumes the continuation. Closures, failures
 * and failed subscriptions record an error for this relay; when the count reaches the number of
 * relays, the continuation resumes with a NostrRelayException listing each relay's status.
 */
package nostr;

import app.export.ResourceUtils;

import io.legado.app.help.nostr.NostrRelayException;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.ErrorLogger;

import ba.SearchItemBinder;

import appenders.PairAppender;

public final class NostrConnectListener extends WebSocketListener {
    public final ClientKeyPair clientKeys;
    public final String subscriptionId;
    public final ConcurrentHashMap relayErrors;
    public final String relayUrl;
    public final AtomicInteger failureCount;
    public final ArrayList relays;
    public final AtomicBoolean settled;
    public final CancellableContinuationImpl continuation;
    public final String secret;
    public final CopyOnWriteArrayList openSockets;
    /**
     * Makes sure this listener adds to failureCount at most once, even if a failed subscribe is
     * followed by onFailure or onClosed on the same socket.
     */
    private final AtomicBoolean counted = new AtomicBoolean(false);


    public NostrConnectListener(ClientKeyPair clientKeys, String subscriptionId, ConcurrentHashMap relayErrors, String relayUrl, AtomicInteger failureCount, ArrayList relays, AtomicBoolean settled, kotlinx.coroutines.CancellableContinuation continuation, String secret, CopyOnWriteArrayList openSockets) {
        super();
        this.clientKeys = clientKeys;
        this.subscriptionId = subscriptionId;
        this.relayErrors = relayErrors;
        this.relayUrl = relayUrl;
        this.failureCount = failureCount;
        this.relays = relays;
        this.settled = settled;
        // The continuation passed in must be a CancellableContinuationImpl, or this cast throws
        // ClassCastException.
        this.continuation = (CancellableContinuationImpl) continuation;
        this.secret = secret;
        this.openSockets = openSockets;
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        // Answer the relay's close frame so the close handshake completes and onClosed runs.
        socket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket socket, int code, String reason) {
        socket.getClass();
        reason.getClass();
        // Once the session is settled, either approved or failed, later closures are not recorded.
        if (!settled.get()) {
            ErrorLogger.log(ErrorLogger.INSTANCE, PairAppender.append(code, "nostrconnect relay ", SearchItemBinder.describe(relayUrl),
                    " closed before approval: ", " ").append(reason).toString(), null, false, "Nostr", null, false, 54);
            String relayUrl = this.relayUrl;
            String toString = "closed before approval: " + code + (char) 32 + reason;
            relayErrors.put(relayUrl, toString);
            // Returns unless this listener is counting for the first time and its count brings the
            // total to the number of relays; with 3 relays, only the third distinct failing
            // listener goes on.
            if (!counted.compareAndSet(false, true) || failureCount.incrementAndGet() != this.relays.size()) {
                return;
            }

            // compareAndSet keeps a racing approval or another failure path from resuming the
            // continuation a second time.
            if (settled.compareAndSet(false, true)) {
                String concat = ResourceUtils.concatThree("All nostrconnect relays closed before approval (",
                        kp.s_2.s0(this.relays, "; ", null, null, new RelayStatusMapper(relayErrors, 0), 30), ")");
                continuation.resumeWith(new kotlin.Result.Failure(new NostrRelayException(concat, null)));
            }
        }
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        socket.getClass();
        t.getClass();


        if (!settled.get()) {
            ErrorLogger.log(ErrorLogger.INSTANCE, ResourceUtils.concatThree("nostrconnect relay ",
                    SearchItemBinder.describe(relayUrl), " failed"), t, false, "Nostr", null, false, 52);
            String relayUrl = this.relayUrl;
            // Some throwables have no localized message, so toString is used in that case.
            String toString = t.getLocalizedMessage();
            if (toString == null) {
                toString = t.toString();
            }
            relayErrors.put(relayUrl, toString);
            if (!counted.compareAndSet(false, true) || failureCount.incrementAndGet() != this.relays.size()) {
                return;
            }

            if (settled.compareAndSet(false, true)) {
                String concat =ResourceUtils.concatThree("All nostrconnect relays failed (",
                        kp.s_2.s0(this.relays, "; ", null, null, new RelayStatusMapper(relayErrors, 0), 30), ")");
                // The last failure is attached as the cause of the combined exception.
                continuation.resumeWith(new kotlin.Result.Failure(new NostrRelayException(concat, t)));
            }
        }
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        socket.getClass();
        text.getClass();
        if (!settled.get()) {
            try {
                JSONArray data = new JSONArray(text);
                // Only EVENT frames for this subscription are considered; other frames are
                // ignored.
                if (kotlin.jvm.internal.Intrinsics.areEqual(data.optString(0), "EVENT") && kotlin.jvm.internal.Intrinsics.areEqual(data.optString(1), subscriptionId)) {
                    JSONObject eventJson = data.optJSONObject(2);
                    if (eventJson != null) {
                        // Anything thrown while parsing or checking the event falls into the empty
                        // catch below, which leaves settled false so a later event can still
                        // settle the wait.
                        NostrConnectMessage message = NostrConnect.parseConnectResponse(eventJson,clientKeys,secret);
                        if (settled.compareAndSet(false, true)) {
                            // Every open socket, including this one, is closed once approval
                            // arrives, and the list is cleared.
                            for (WebSocket open : (CopyOnWriteArrayList<WebSocket>) openSockets) {
                                open.close(1000, "connection established");
                            }
                            openSockets.clear();
                            continuation.resumeWith(message);
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onOpen(WebSocket socket, Response response) {
        socket.getClass();
        response.getClass();

        JSONObject filter;
        try {
            filter = (new JSONObject()).put("kinds", (new JSONArray()).put(24133))
                    .put("#p", (new JSONArray()).put(clientKeys.publicKey)).put("since", System.currentTimeMillis() / 1000L - 5L * 60L);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String req = (new JSONArray()).put("REQ").put(subscriptionId).put(filter).toString();
        req.getClass();
        // OkHttp's send returns false when the message cannot be queued, for example on a closing
        // socket; that counts as this relay's failure.
        if (!socket.send(req)) {
            String relayUrl = this.relayUrl;
            String toString = "unable to subscribe";
            relayErrors.put(relayUrl, toString);
            if (!counted.compareAndSet(false, true) || failureCount.incrementAndGet() != this.relays.size()) {
                return;
            }

            if (settled.compareAndSet(false, true)) {
                String concat = ResourceUtils.concatThree("Unable to subscribe on any nostrconnect relay (",
                        kp.s_2.s0(this.relays, "; ", null, null, new RelayStatusMapper(relayErrors, 0), 30), ")");
                continuation.resumeWith(new kotlin.Result.Failure(new NostrRelayException(concat, null)));
            }
        }
    }
}
