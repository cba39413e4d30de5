/*
 * Listens on one relay's WebSocket for the reply to a single NIP-46 remote-signing request,
 * sharing its completed flag, failure counter and socket lists with other relays' listeners. On
 * open it subscribes to kind-24133 events tagged with the client's public key, then publishes the
 * request event. Incoming EVENT messages are NIP-44 decrypted and parsed into an RpcResponse. The
 * first response whose id matches the request sets completed, closes every shared socket and
 * resumes the waiting coroutine. Closes, failures, auth demands, refused sends, rejected events
 * and closed subscriptions instead hand this relay's failure to RelayRaceJob.onRelayFailed, at
 * most once per listener through counted.
 */
package nostr;

import support.EventParser;
import ba.SearchItemBinder;
import kotlin.jvm.functions.Function1;
import intrinsics.ObjectsUtils;
import app.log.ErrorLogger;
import kotlin.Result.Failure;
import text.StringUtils;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Nip46ResponseListener extends WebSocketListener {
    public final String relayUrl;
    public final ClientKeyPair clientKeys;
    public final String subscriptionId;
    /**
     * The request being awaited: its event is what gets published, and its requestId is what a
     * response must echo back.
     */
    public final RpcRequest pendingRequest;
    /**
     * pendingResponses, failureCount and openSockets are only passed on to
     * RelayRaceJob.onRelayFailed; completed also gates every callback, and continuation is resumed
     * on success.
     */
    public final Map pendingResponses;
    public final AtomicInteger failureCount;
    public final List openSockets;
    public final AtomicBoolean completed;
    public final CancellableContinuationImpl continuation;
    /**
     * Hex public key of the signer; it is turned into bytes to derive the NIP-44 conversation key
     * used to decrypt replies.
     */
    public final String senderPubkey;
    /**
     * Optional callback for auth_url replies; when it is null, such a reply completes the request
     * like any other.
     */
    public final Function1 authUrlHandler;
    /**
     * Shared so the auth URL reaches authUrlHandler once, even if several relays deliver it.
     */
    public final AtomicBoolean authUrlNotified;
    /**
     * Sockets closed and cleared when a matching response arrives.
     */
    public final CopyOnWriteArrayList sockets;
    /** Whether this relay's failure is counted already; a refused send is followed by its close. */
    private final AtomicBoolean counted = new AtomicBoolean(false);

    public Nip46ResponseListener(String relayUrl, ClientKeyPair clientKeys, String subscriptionId, RpcRequest pendingRequest, Map pendingResponses, AtomicInteger failureCount, List openSockets, AtomicBoolean completed, kotlinx.coroutines.CancellableContinuation continuation, String senderPubkey, Function1 authUrlHandler, AtomicBoolean authUrlNotified, CopyOnWriteArrayList sockets) {
        this.relayUrl = relayUrl;
        this.clientKeys = clientKeys;
        this.subscriptionId = subscriptionId;
        this.pendingRequest = pendingRequest;
        this.pendingResponses = pendingResponses;
        this.failureCount = failureCount;
        this.openSockets = openSockets;
        this.completed = completed;
        this.continuation = (CancellableContinuationImpl) continuation;
        this.senderPubkey = senderPubkey;
        this.authUrlHandler = authUrlHandler;
        this.authUrlNotified = authUrlNotified;
        this.sockets = sockets;
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        // Answer the relay's close frame so the close handshake completes and onClosed runs.
        webSocket.close(1000, null);
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        // Once a response has been taken, sockets closing is expected and does not count as a
        // failure.
        if (completed.get()) {
            return;
        }
        ErrorLogger.log(ErrorLogger.INSTANCE, "NIP-46 relay " + SearchItemBinder.displayUrl(relayUrl) + " closed before responding: " + code + " " + reason, null, false, "Nostr", null, false, 54);
        IllegalStateException illegalStateException = new IllegalStateException("NIP-46 relay closed before responding: " + relayUrl);
        if (counted.compareAndSet(false, true)) RelayRaceJob.onRelayFailed(pendingResponses, failureCount, openSockets, completed, continuation, relayUrl, illegalStateException);
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (completed.get()) {
            return;
        }
        ErrorLogger.log(ErrorLogger.INSTANCE, "NIP-46 relay " + SearchItemBinder.displayUrl(relayUrl) + " failed", t, false, "Nostr", null, false, 52);
        if (counted.compareAndSet(false, true)) RelayRaceJob.onRelayFailed(pendingResponses, failureCount, openSockets, completed, continuation, relayUrl, t);
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        // Messages arriving after completion are dropped.
        if (completed.get()) {
            return;
        }
        Object parsed;
        try {
            // Text that is not a JSON array is ignored silently rather than counted as a relay
            // failure.
            parsed = new JSONArray(text);
        } catch (Throwable e) {
            parsed = new Failure(e);
        }
        JSONArray message = (JSONArray) (parsed instanceof Failure ? null : parsed);
        if (message == null) {
            return;
        }
        // Relay feedback other than EVENT is logged, cut to 400 characters, then checked for the
        // three types that end this relay's attempt; any other type is only logged.
        if (!ObjectsUtils.areEqual(message.optString(0), "EVENT")) {
            ErrorLogger.log(ErrorLogger.INSTANCE, "NIP-46 relay " + SearchItemBinder.displayUrl(relayUrl) + " feedback: " + StringUtils.truncate(400, text), null, false, "Nostr", null, false, 54);
            String type = message.optString(0);
            if (type != null) {
                // The hash picks a candidate case and equals confirms it, so a string that merely
                // shares the hash falls through to return.
                switch (type.hashCode()) {
                    case 2020776:
                        // A relay asking for NIP-42 authentication counts as failed, because this
                        // listener never answers the challenge.
                        if (type.equals("AUTH")) {
                            IllegalStateException illegalStateException = new IllegalStateException("relay requires NIP-42 auth");
                            if (counted.compareAndSet(false, true)) RelayRaceJob.onRelayFailed(pendingResponses, failureCount, openSockets, completed, continuation, relayUrl, illegalStateException);
                            return;
                        }
                        return;
                    case 2524:
                        if (type.equals("OK")) {
                            // Only the acknowledgement of this request's own event matters: an
                            // accepted OK needs no action, and a refusal fails the relay with the
                            // reason at index 3 or a default text.
                            if (ObjectsUtils.areEqual(message.optString(1), pendingRequest.event.optString("id"))) {
                                if (!message.optBoolean(2)) {
                                    IllegalStateException illegalStateException2 = new IllegalStateException(message.optString(3, "relay rejected the NIP-46 request event"));
                                    if (counted.compareAndSet(false, true)) RelayRaceJob.onRelayFailed(pendingResponses, failureCount, openSockets, completed, continuation, relayUrl, illegalStateException2);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    case 1990776172:
                        if (type.equals("CLOSED")) {
                            // A CLOSED for another subscription id is ignored.
                            if (ObjectsUtils.areEqual(message.optString(1), subscriptionId)) {
                                IllegalStateException illegalStateException3 = new IllegalStateException("subscription closed: " + message.optString(2));
                                if (counted.compareAndSet(false, true)) RelayRaceJob.onRelayFailed(pendingResponses, failureCount, openSockets, completed, continuation, relayUrl, illegalStateException3);
                                return;
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
            return;
        }
        CancellableContinuationImpl pending = continuation;
        // EVENT messages for other subscriptions on the same socket are skipped.
        if (!ObjectsUtils.areEqual(message.optString(1), subscriptionId)) {
            return;
        }
        JSONObject event = message.optJSONObject(2);
        if (event == null) {
            return;
        }
        String senderPubkey = this.senderPubkey;
        ClientKeyPair clientKeyPair = clientKeys;
        String myPublicKey = clientKeyPair.publicKey;
        // A null parse result, a wrong kind or a missing p tag leaves rpcResponse null, which is
        // logged below as undecryptable.
        NostrEvent parse = EventParser.parse(event);
        RpcResponse rpcResponse = null;
        // Only kind-24133 events addressed to our key carry NIP-46 responses.
        if (parse != null && parse.kind == 24133 && parse.getTagValues("p").contains(myPublicKey)) {
            Object keyResult;
            try {
                // If hexToBytes throws, the response stays null instead of the exception escaping.
                keyResult = NostrConnect.hexToBytes(senderPubkey);
            } catch (Throwable e) {
                keyResult = new Failure(e);
            }
            byte[] senderKey = (byte[]) (keyResult instanceof Failure ? null : keyResult);
            if (senderKey != null) {
                SecureRandom secureRandom = Nip44.random;
                byte[] conversationKey;
                try {
                    // Unlike the steps around it, a GeneralSecurityException here is rethrown
                    // unchecked and escapes onMessage.
                    conversationKey = Nip44.getConversationKey(clientKeyPair.privateKey, senderKey);
                } catch (java.security.GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
                Object decrypted;
                try {
                    // A decryption failure leaves plaintext null, so the message is logged as
                    // undecryptable and the request stays open.
                    decrypted = Nip44.decrypt(parse.content, conversationKey);
                } catch (Throwable e) {
                    decrypted = new Failure(e);
                }
                String plaintext = (String) (decrypted instanceof Failure ? null : decrypted);
                if (plaintext != null) {
                    Object jsonResult;
                    try {
                        jsonResult = new JSONObject(plaintext);
                    } catch (Throwable e) {
                        jsonResult = new Failure(e);
                    }
                    JSONObject payload = (JSONObject) (jsonResult instanceof Failure ? null : jsonResult);
                    if (payload != null) {
                        // Blank result and error values become null, so each RpcResponse field
                        // holds either non-blank text or null.
                        String id = payload.optString("id");
                        String optString = payload.optString("result");
                        String result = StringUtils.isBlank(optString) ? null : optString;
                        String optString2 = payload.optString("error");
                        String error = StringUtils.isBlank(optString2) ? null : optString2;
                        rpcResponse = new RpcResponse(id, result, error);
                    }
                }
            }
        }
        RpcResponse response = rpcResponse;
        if (response == null) {
            ErrorLogger.log(ErrorLogger.INSTANCE, "NIP-46 response from " + SearchItemBinder.displayUrl(relayUrl) + " could not be decrypted (ignored)", null, false, "Nostr", null, false, 54);
        } else if (!ObjectsUtils.areEqual(response.id, pendingRequest.requestId)) {
            ErrorLogger.log(ErrorLogger.INSTANCE, "NIP-46 收到非当前请求的回包（忽略）: " + response.id + " != " + pendingRequest.requestId, null, false, "Nostr", null, false, 54);
        } else if (ObjectsUtils.areEqual(response.result, "auth_url") && authUrlHandler != null) {
            // For auth_url responses the URL travels in the error field.
            String authUrl = response.error;
            // Without a URL there is nothing to hand on, so the reply is dropped and the request
            // stays open.
            if (authUrl == null) {
                ErrorLogger.log(ErrorLogger.INSTANCE, "NIP-46 auth_url response from " + SearchItemBinder.displayUrl(relayUrl) + " has no URL (ignored)", null, false, "Nostr", null, false, 54);
                return;
            } else if (authUrlNotified.compareAndSet(false, true)) {
                // Only the first auth_url across relays reaches the handler; the request is not
                // completed and keeps waiting for the signer's real result.
                authUrlHandler.invoke(authUrl);
            }
        } else if (completed.compareAndSet(false, true)) {
            // The compareAndSet above lets only the first matching reply across all relays get
            // here; it closes every shared socket, clears the list and resumes the coroutine with
            // the response, which may carry an error instead of a result.
            Iterator iterator = sockets.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ((WebSocket) next).close(1000, "response received");
            }
            sockets.clear();
            pending.resumeWith(response);
        }
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        ErrorLogger.log(ErrorLogger.INSTANCE, "NIP-46 relay " + SearchItemBinder.displayUrl(relayUrl) + " connected", null, false, "Nostr", null, false, 54);
        String subscribeMessage;
        try {
            // Builds ["REQ", subscriptionId, {"kinds":[24133],"#p":[client public key]}];
            // subscribing before publishing lets a reply posted straight away arrive on this open
            // subscription.
            subscribeMessage = new JSONArray().put("REQ").put(subscriptionId).put(new JSONObject().put("kinds", new JSONArray().put(24133)).put("#p", new JSONArray().put(clientKeys.publicKey))).toString();
        } catch (org.json.JSONException e) {
            // JSONException is checked in org.json, so it is wrapped in an unchecked exception.
            throw new IllegalStateException(e);
        }
        // send returns false when OkHttp will not queue the message; because of the && order the
        // request event is sent only if the subscription was queued, and either refusal fails this
        // relay.
        if (webSocket.send(subscribeMessage)) {
            String eventMessage = new JSONArray().put("EVENT").put(pendingRequest.event).toString();
            if (webSocket.send(eventMessage)) {
                return;
            }
        }
        IllegalStateException illegalStateException = new IllegalStateException("Unable to send NIP-46 request to " + relayUrl);
        if (counted.compareAndSet(false, true)) RelayRaceJob.onRelayFailed(pendingResponses, failureCount, openSockets, completed, continuation, relayUrl, illegalStateException);
    }
}
