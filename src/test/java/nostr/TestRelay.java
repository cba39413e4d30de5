package nostr;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * A Nostr relay for tests, on this machine: a MockWebServer whose every request becomes a
 * WebSocket handled by the given listener, served over TLS so that the app's wss:// rule accepts
 * it. The app's relay clients use the JVM's default trust store, so it is pointed at a store
 * holding this relay's certificate; one certificate serves every test (the app's clients are
 * built once and keep the trust they were built with).
 */
public final class TestRelay {
    private static HeldCertificate certificate;
    private static File trustStore;

    private TestRelay() {
    }

    /** The one certificate every test relay serves: the app's relay clients keep the trust they start with. */
    static synchronized HeldCertificate certificate() {
        if (certificate == null) {
            certificate = new HeldCertificate.Builder().addSubjectAlternativeName(java.net.InetAddress.getLoopbackAddress().getHostName()).build();
        }
        return certificate;
    }

    /** Starts the relay and returns its wss:// URL. */
    public static synchronized String start(MockWebServer server, WebSocketListener relay)
            throws IOException, GeneralSecurityException {
        server.start();
        String host = server.getHostName();
        if (trustStore == null) {
            certificate();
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
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(relay);
            }
        });
        return "wss://" + host + ":" + server.getPort();
    }

    /** Stops the relay; the JVM's default trust store is the system's again. */
    public static void stop(MockWebServer server) throws IOException {
        server.shutdown();
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStoreType");
        System.clearProperty("javax.net.ssl.trustStorePassword");
    }
}
