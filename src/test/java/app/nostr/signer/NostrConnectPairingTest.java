/*
 * Drives remote-signer pairing end to end under Robolectric. The app opens its signer dialog from
 * the general settings page, and the QR it shows is decoded. A MockWebServer relay plays the
 * remote signer that scanned the QR. The relay thread and the test thread meet through
 * scannedSecret: the relay holds its connect replies until the secret has been read from the QR.
 * Every request the app sends to the signer is decrypted and kept in toSigner, so both the message
 * order and the saved Session can be checked.
 */
package app.nostr.signer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.moread.reader.R;

import app.parse.FileUtils;
import io.legado.app.ui.config.ConfigActivity;

import nostr.AccountManager;
import nostr.ClientKeyPair;
import nostr.Nip44;
import nostr.NostrConnect;
import nostr.Session;
import nostr.TestRelay;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NostrConnectPairingTest {

    /**
     * Returned by the fake signer as the user's public key and expected in the saved session.
     */
    private static final String USER = "79be667ef9dcbbac55a06295ce870b07029bfcdb2dce28d959f2815b16f81798";

    private final MockWebServer relayServer = new MockWebServer();
    private final ClientKeyPair signer = NostrConnect.generateKeyPair();
    /**
     * A second key pair that sends a connect request with a wrong secret ahead of the real signer.
     */
    private final ClientKeyPair impostor = NostrConnect.generateKeyPair();
    private final CompletableFuture<String> scannedSecret = new CompletableFuture<>();
    private final List<JSONObject> toSigner = new CopyOnWriteArrayList<>();

    /** A relay on this machine with a remote signer behind it, which scanned the QR: it answers the first subscription with its connect request (after an impostor's, with another secret) and get_public_key with USER, any other method with an error. */
    private final WebSocketListener relay = new WebSocketListener() {
        // Subscription id per socket, so replies go out under the id the app subscribed with.
        private final Map<WebSocket, String> subscriptions = new ConcurrentHashMap<>();
        private final AtomicBoolean pairingAnswered = new AtomicBoolean();

        @Override
        public void onMessage(WebSocket socket, String text) {
            try {
                JSONArray frame = new JSONArray(text);
                if (frame.getString(0).equals("REQ")) {
                    subscriptions.put(socket, frame.getString(1));
                    // The app's public key is the first value of the filter's #p tag; both connect
                    // requests are addressed to it.
                    String client = frame.getJSONObject(2).getJSONArray("#p").getString(0);
                    // Only the first REQ sends the pairing requests; later ones only record their
                    // subscription id.
                    if (pairingAnswered.compareAndSet(false, true)) {
                        // Blocks this socket's thread for up to 10 s until the future is
                        // completed. On timeout get throws, and the catch rethrows that as an
                        // IllegalStateException.
                        String secret = scannedSecret.get(10, TimeUnit.SECONDS);
                        // The impostor's request goes first, yet the saved signer key must be the
                        // real signer's, so a wrong secret must not pair.
                        send(socket, impostor, client, new JSONObject().put("id", "i1").put("method", "connect").put("params", new JSONArray().put(client).put("guessed")));
                        send(socket, signer, client, new JSONObject().put("id", "c1").put("method", "connect").put("params", new JSONArray().put(client).put(secret)));
                    }
                } else if (frame.getString(0).equals("EVENT")) {
                    JSONObject event = frame.getJSONObject(1);
                    socket.send(new JSONArray().put("OK").put(event.getString("id")).put(true).put("").toString());
                    // The key comes from the signer's private key and the sender's public key, so
                    // content encrypted for another key fails here and surfaces through the catch.
                    byte[] key = Nip44.getConversationKey(signer.privateKey, NostrConnect.hexToBytes(event.getString("pubkey")));
                    JSONObject request = new JSONObject(Nip44.decrypt(event.getString("content"), key));
                    toSigner.add(request);
                    // get_public_key is answered with USER and any other method with an error.
                    // Messages without a method, such as the app's answer to connect, are only
                    // recorded.
                    if (request.optString("method").equals("get_public_key")) {
                        send(socket, signer, event.getString("pubkey"), new JSONObject().put("id", request.getString("id")).put("result", USER));
                    } else if (request.has("method")) {
                        send(socket, signer, event.getString("pubkey"), new JSONObject().put("id", request.getString("id")).put("error", "unsupported"));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answers the app's close with the normal close code so the socket finishes closing.
            socket.close(1000, null);
        }

        private void send(WebSocket socket, ClientKeyPair from, String to, JSONObject content) throws Exception {
            JSONObject event = NostrConnect.buildEncryptedRequest(from, to, content, System.currentTimeMillis() / 1000L);
            socket.send(new JSONArray().put("EVENT").put(subscriptions.get(socket)).put(event).toString());
        }
    };

    @After
    public void stopRelay() throws Exception {
        TestRelay.stop(relayServer);
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void signerThatScannedTheQrAndSentItsSecretIsSaved() throws Exception {
        String relayUrl = TestRelay.start(relayServer, relay);
        // The signer dialog from the signer row, with its nostrconnect QR.
        io.legado.app.ui.main.MainActivity main = (io.legado.app.ui.main.MainActivity) io.legado.app.StartApp.launch(null);
        FileUtils.putString(main, "nostrRelays", relayUrl);
        ConfigActivity activity = tapSignerRow(main);
        NostrSignerDialog dialog = signerDialog(activity);

        ImageView qr = dialog.getDialog().findViewById(R.id.iv_qr);
        String link = decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap());
        String prefix = "nostrconnect://";
        // The relay URL, form-encoded, must be the first parameter, directly followed by the
        // secret.
        assertTrue(link, link.startsWith(prefix) && link.contains("?relay=" + URLEncoder.encode(relayUrl, "UTF-8") + "&secret="));
        // The app's public key is the text between the scheme and the query.
        String clientPubkey = link.substring(prefix.length(), link.indexOf('?'));
        // The regex keeps the 32 hex digits after &secret= when another parameter follows. If the
        // link does not match, replaceAll returns it unchanged and the relay sends that as the
        // secret.
        scannedSecret.complete(link.replaceAll(".*&secret=([0-9a-f]{32})&.*", "$1"));

        // Connected: the dialog closes itself (waits at most 10 s).
        for (int i = 0; i < 1000 && dialog.getDialog() != null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        Session session = AccountManager.loadBunkerSession();
        // Compares the whole saved session at once: the link as scanned, the app's key taken from
        // it, the real signer's key rather than the impostor's, USER, and the single relay.
        assertEquals(Arrays.asList(link, clientPubkey, signer.publicKey, USER, Arrays.asList(relayUrl)),
                Arrays.asList(session.bunkerUri, session.clientPublicKey, session.signerPubkey, session.userPubkey, session.relays));
        assertEquals("nip46", AccountManager.getActiveSigner());
        // The signer's connect request was acknowledged before get_public_key was asked.
        assertEquals(Arrays.asList("c1:ack", "get_public_key"), Arrays.asList(
                toSigner.get(0).optString("id") + ":" + toSigner.get(0).optString("result"), toSigner.get(1).optString("method")));
        // The signer row now shows the remote signer (its first-connect callback reloads the rows).
        assertTrue(signerRow(activity).contains(activity.getString(R.string.nostr_signer_bunker)));
        assertEquals(activity.getString(R.string.nostr_signer_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInConnectsTheRemoteSignerThatTheStartFillsIn() throws Exception {
        // No relay is started and no nostrRelays value is set here. The relay URL is afterwards
        // read from NostrRelay.useForApp(), and the saved user key must match
        // BunkerSigner.useForApp for that URL.
        ConfigActivity activity = tapSignerRow((io.legado.app.ui.main.MainActivity) io.legado.app.StartApp.launch(null));
        signerDialog(activity).getDialog().findViewById(R.id.btn_bunker_login).performClick();
        // Connected: the signer row shows the remote signer (waits at most 10 s), whose user key is saved.
        for (int i = 0; i < 1000 && !signerRow(activity).contains(activity.getString(R.string.nostr_signer_bunker)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        String relayUrl = nostrrelay.NostrRelay.useForApp().url;
        assertEquals(nostrsigner.BunkerSigner.useForApp(relayUrl).userKeys.publicKey, AccountManager.loadBunkerSession().userPubkey);
    }

    /** From the app: My → settings → general, then a tap on the signer row; gives the general page. */
    private static ConfigActivity tapSignerRow(io.legado.app.ui.main.MainActivity main) throws Exception {
        ConfigActivity activity = io.legado.app.ui.config.SettingsScreensTest.openGeneralPage(main);
        activity.getWindow().getDecorView().findViewWithTag("signer").performClick();
        // Idling the main looper lets the click's posted work open the dialog before the caller
        // looks for it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The signer dialog that the general page's signer row opened. */
    private static NostrSignerDialog signerDialog(ConfigActivity activity) {
        app.cover.NostrSignerSettingsFragment page = null;
        // The last NostrSignerSettingsFragment found is used; with none attached, page stays null
        // and the next line throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.cover.NostrSignerSettingsFragment) page = (app.cover.NostrSignerSettingsFragment) f;
        }
        return page.signerDialog.getValue();
    }

    /** The texts of the general page's signer row. */
    private static List<String> signerRow(ConfigActivity activity) {
        android.view.ViewGroup row = activity.getWindow().getDecorView().findViewWithTag("signer");
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) texts.add(((android.widget.TextView) row.getChildAt(i)).getText().toString());
        return texts;
    }
}
