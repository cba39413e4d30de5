// Stands in for the outside Nostr relays (NIP-01) that the app's relay list names: a relay on loopback, over TLS (wss://), whose WebSocket transport is OkHttp's MockWebServer.
package nostrrelay;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A Nostr relay on 127.0.0.1 (its NIP-11 information document to a plain request for it): keeps each EVENT it is sent and answers OK; answers a REQ with the
 * kept events that match one of its filters (ids, authors, kinds, #tags, since, until; newest
 * first, up to limit), then EOSE, and sends later matching events to the open subscription until
 * CLOSE. The app's relay clients trust the JVM's default trust store, so {@link #start()} points it
 * at a store holding the relay's certificate (one certificate for every relay of the run).
 */
public final class NostrRelay extends WebSocketListener {
    private static HeldCertificate certificate;
    private static File trustStore;
    private static NostrRelay forApp;

    public final MockWebServer server = new MockWebServer();
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    /** Open subscriptions: socket, then subscription id to its filters. */
    private final Map<WebSocket, Map<String, JSONArray>> subscriptions = new ConcurrentHashMap<>();
    public String url;

    /** The relay the app's relay list names in the start: started once. */
    public static synchronized NostrRelay useForApp() throws IOException, GeneralSecurityException {
        if (forApp == null) forApp = new NostrRelay().start();
        return forApp;
    }

    /** The one certificate of every relay of the run: the app's clients keep the trust they were built with. */
    public static synchronized HeldCertificate certificate() throws IOException, GeneralSecurityException {
        if (certificate == null) {
            certificate = new HeldCertificate.Builder().addSubjectAlternativeName(InetAddress.getLoopbackAddress().getHostName()).build();
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("relay", certificate.certificate());
            trustStore = File.createTempFile("relay-trust", ".p12");
            trustStore.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(trustStore)) {
                trusted.store(out, "relay".toCharArray());
            }
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "relay");
        return certificate;
    }

    /** Starts serving and returns this relay; {@link #url} is its wss:// address. */
    public NostrRelay start() throws IOException, GeneralSecurityException {
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate()).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // NIP-11: a plain request asking for application/nostr+json gets the relay's information document.
                if (request.getHeader("Upgrade") == null && String.valueOf(request.getHeader("Accept")).contains("application/nostr+json")) {
                    return new MockResponse().setHeader("Content-Type", "application/nostr+json")
                            .setBody("{\"name\":\"Loopback relay\",\"software\":\"stubs/nostrrelay\",\"supported_nips\":[1,11],\"limitation\":{\"auth_required\":false}}");
                }
                return new MockResponse().withWebSocketUpgrade(NostrRelay.this);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        url = "wss://" + server.getHostName() + ":" + server.getPort();
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        try {
            handle(socket, new JSONArray(text));
        } catch (JSONException e) {
            socket.send(new JSONArray().put("NOTICE").put("invalid: " + e.getMessage()).toString());
        }
    }

    private void handle(WebSocket socket, JSONArray message) throws JSONException {
        switch (message.getString(0)) {
            case "EVENT": {
                JSONObject event = message.getJSONObject(1);
                // A deletion (NIP-09, kind 5) removes the events its "e" tags name that its author published.
                if (event.optInt("kind") == 5) {
                    java.util.Set<String> deleted = new java.util.HashSet<>();
                    JSONArray tags = event.optJSONArray("tags");
                    for (int i = 0; tags != null && i < tags.length(); i++) {
                        JSONArray tag = tags.getJSONArray(i);
                        if (tag.length() > 1 && "e".equals(tag.getString(0))) deleted.add(tag.getString(1));
                    }
                    events.removeIf(e -> deleted.contains(e.optString("id")) && e.optString("pubkey").equals(event.optString("pubkey")));
                }
                events.add(event);
                socket.send(new JSONArray().put("OK").put(event.getString("id")).put(true).put("").toString());
                for (Map.Entry<WebSocket, Map<String, JSONArray>> open : subscriptions.entrySet()) {
                    for (Map.Entry<String, JSONArray> sub : open.getValue().entrySet()) {
                        if (matchesAny(sub.getValue(), event)) send(open.getKey(), sub.getKey(), event);
                    }
                }
                break;
            }
            case "REQ": {
                String id = message.getString(1);
                JSONArray filters = new JSONArray();
                for (int i = 2; i < message.length(); i++) filters.put(message.getJSONObject(i));
                List<JSONObject> sent = new ArrayList<>();
                for (int i = 0; i < filters.length(); i++) {
                    JSONObject filter = filters.getJSONObject(i);
                    List<JSONObject> found = new ArrayList<>();
                    for (JSONObject event : events) if (matches(filter, event) && !sent.contains(event)) found.add(event);
                    found.sort((a, b) -> Long.compare(b.optLong("created_at"), a.optLong("created_at")));
                    sent.addAll(found.subList(0, Math.min(found.size(), filter.optInt("limit", found.size()))));
                }
                for (JSONObject event : sent) send(socket, id, event);
                socket.send(new JSONArray().put("EOSE").put(id).toString());
                subscriptions.computeIfAbsent(socket, s -> new ConcurrentHashMap<>()).put(id, filters);
                break;
            }
            case "CLOSE": {
                Map<String, JSONArray> open = subscriptions.get(socket);
                if (open != null) open.remove(message.getString(1));
                break;
            }
            default:
                socket.send(new JSONArray().put("NOTICE").put("unknown message").toString());
        }
    }

    private static void send(WebSocket socket, String subscription, JSONObject event) throws JSONException {
        socket.send(new JSONArray().put("EVENT").put(subscription).put(event).toString());
    }

    private static boolean matchesAny(JSONArray filters, JSONObject event) throws JSONException {
        for (int i = 0; i < filters.length(); i++) if (matches(filters.getJSONObject(i), event)) return true;
        return false;
    }

    /** NIP-01 filter: every named condition holds (a list holds when the event's value is in it). */
    static boolean matches(JSONObject filter, JSONObject event) throws JSONException {
        if (!in(filter.optJSONArray("ids"), event.getString("id"))
                || !in(filter.optJSONArray("authors"), event.getString("pubkey"))
                || !in(filter.optJSONArray("kinds"), String.valueOf(event.getInt("kind")))) return false;
        if (filter.has("since") && event.getLong("created_at") < filter.getLong("since")) return false;
        if (filter.has("until") && event.getLong("created_at") > filter.getLong("until")) return false;
        for (Iterator<String> keys = filter.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.startsWith("#")) continue;
            JSONArray wanted = filter.getJSONArray(key);
            JSONArray tags = event.optJSONArray("tags");
            boolean found = false;
            for (int i = 0; tags != null && i < tags.length() && !found; i++) {
                JSONArray tag = tags.getJSONArray(i);
                found = tag.length() > 1 && tag.getString(0).equals(key.substring(1)) && in(wanted, tag.getString(1));
            }
            if (!found) return false;
        }
        return true;
    }

    private static boolean in(JSONArray wanted, String value) throws JSONException {
        if (wanted == null) return true;
        for (int i = 0; i < wanted.length(); i++) if (wanted.get(i).toString().equals(value)) return true;
        return false;
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        subscriptions.remove(socket);
        socket.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        subscriptions.remove(socket);
    }
}
