package nostr;

import nostrrelay.NostrRelay;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * A scripted Nostr relay for tests that need one the relay stand-in (stubs/nostrrelay) is not: a
 * MockWebServer whose every request becomes a WebSocket handled by the given listener, over TLS
 * with the stand-in's certificate, which the JVM's trust store holds.
 */
public final class TestRelay {

    private TestRelay() {
    }

    static HeldCertificate certificate() {
        try {
            return NostrRelay.certificate();
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the relay and returns its wss:// URL. */
    public static String start(MockWebServer server, WebSocketListener relay) throws IOException {
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate()).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(relay);
            }
        });
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        return "wss://" + server.getHostName() + ":" + server.getPort();
    }

    public static void stop(MockWebServer server) throws IOException {
        server.shutdown();
    }
}
