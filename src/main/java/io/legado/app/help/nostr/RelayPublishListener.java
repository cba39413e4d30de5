/*
 * Publishes one Nostr event to a single relay over an OkHttp WebSocket and reports the outcome
 * through a coroutine continuation. Once the socket opens, the event is sent as an EVENT array. An
 * OK reply carrying this event id resolves the continuation with true or with a rejection, while a
 * send failure, a transport failure or an early close resolves it with an error. Each resolving
 * callback must first win the finished flag with compareAndSet, so the continuation resumes at
 * most once.
 */
package io.legado.app.help.nostr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ba.SearchItemBinder;

import logging.ErrorLogger;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result.Failure;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONObject;

import ws.l_2;

public final class RelayPublishListener extends WebSocketListener {
    public final JSONObject event;
    /**
     * Set to true by whichever path resumes the continuation first; because the caller supplies
     * it, anything else holding the same flag can also claim that single resume.
     */
    public final AtomicBoolean finished;
    public final String eventId;
    public final String relayUrl;
    public final CancellableContinuationImpl<Boolean> continuation;

    public RelayPublishListener(
        final JSONObject event,
        final AtomicBoolean finished,
        final kotlinx.coroutines.CancellableContinuation<Boolean> continuation,
        final String relayUrl,
        final String eventId
    ) {
        this.event = event;
        this.finished = finished;
        // The cast requires the caller to pass a CancellableContinuationImpl; any other
        // implementation fails here with ClassCastException.
        this.continuation = (CancellableContinuationImpl<Boolean>) continuation;
        this.relayUrl = relayUrl;
        this.eventId = eventId;
    }

    @Override
    public void onOpen(@NonNull final WebSocket webSocket, @NonNull final Response response) {
        final String eventMessage = new JSONArray()
            .put("EVENT")
            .put(event)
            .toString();
        // send returns false when OkHttp could not enqueue the frame, for example after the socket
        // began closing; the flag check keeps this from resuming a continuation another callback
        // already resumed.
        if (!webSocket.send(eventMessage) && finished.compareAndSet(false, true)) {
            continuation.resumeWith(new Failure(new IllegalStateException("Unable to publish to " + relayUrl)));
        }
    }

    @Override
    public void onMessage(@NonNull final WebSocket webSocket, @NonNull final String text) {
        try {
            final JSONArray message = new JSONArray(text);
            switch (message.optString(0)) {
                case "OK" -> {
                    // The id test runs before compareAndSet, so an OK for some other event returns
                    // without consuming the flag, and a second OK for this event is dropped.
                    if (!message.optString(1).equals(eventId) || !finished.compareAndSet(false, true)) {
                        return;
                    }
                    final boolean accepted = message.optBoolean(2);
                    // Closing before resuming is harmless for the later onClosed callback, because
                    // the flag is already set and it will not resume again.
                    webSocket.close(1000, "publish acknowledged");
                    if (accepted) {
                        continuation.resumeWith(Boolean.TRUE);
                    } else {
                        // A relay rejection carries its reason at index 3; when that element is
                        // absent, the fixed message is used instead.
                        continuation.resumeWith(new Failure(new RelayRejectedException(
                            message.optString(
                                3,
                                "Relay rejected event"
                            )
                        )));
                    }
                }

                // 54 is the bit mask of the arguments left at their defaults
                case "NOTICE", "AUTH" -> ErrorLogger.log$default(
                    ErrorLogger.INSTANCE,
                    "Nostr publish relay " + SearchItemBinder.cleanIP(relayUrl) + " feedback: " + l_2.S0(300, text),
                    null,
                    false,
                    "Nostr",
                    null,
                    false,
                    54
                );

                default -> {
                }
            }
        } catch (final Throwable throwable) {
            // malformed relay messages are ignored
        }
    }

    @Override
    public void onFailure(
        @NonNull final WebSocket webSocket,
        @NonNull final Throwable throwable,
        @Nullable final Response response
    ) {
        if (finished.compareAndSet(false, true)) {
            continuation.resumeWith(new Failure(throwable));
        }
    }

    @Override
    public void onClosing(@NonNull final WebSocket webSocket, final int code, @NonNull final String reason) {
        // Answer the relay's close frame so the close handshake completes and onClosed runs.
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(@NonNull final WebSocket webSocket, final int code, @NonNull final String reason) {
        // A close that arrives before a matching OK means the event was never acknowledged, so the
        // wait ends with an error instead of hanging.
        if (finished.compareAndSet(false, true)) {
            continuation.resumeWith(new Failure(
                new IllegalStateException("Relay closed before acknowledging event: " + relayUrl)));
        }
    }

}
