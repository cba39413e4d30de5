/*
 * Tests how AccountManager stores a bunker (nip46) session and an external (nip55) signer record,
 * and how the active signer changes as each is saved, cleared or disconnected. After each step,
 * SideSheetHelper.createSigner() is checked to follow the active signer. The steps share one
 * preference store and build on one another, so their order matters.
 */
package nostr;

import android.util.Base64;

import app.sidesheet.SideSheetHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SignerAccountTest {

    /**
     * Three distinct 64-hex-character keys serve as identities. The user key differs from both
     * signer keys, so a wrong field would show up in the assertions.
     */
    private static final String SIGNER = "c6047f9441ed7d6d3045406e95c07cd85c778e4b8cef3ca7abac09b95c709ee5";
    private static final String USER = "79be667ef9dcbbac55a06295ce870b07029bfcdb2dce28d959f2815b16f81798";
    private static final String EXTERNAL = "f9308a019258c31049344f85f89d5229b531c845836f99b08601f113bce036f9";

    @Test
    public void bunkerSessionIsStoredEncryptedAndTheActiveSignerFallsBack() throws Exception {
        // Every byte is 0xf1, so the loaded client key can be compared byte for byte.
        byte[] clientKey = new byte[32];
        Arrays.fill(clientKey, (byte) 0xf1);
        List<String> relays = Arrays.asList("wss://relay.one", "wss://relay.two");
        String uri = "bunker://" + SIGNER + "?relay=wss://relay.one";
        // Saving a bunker session alone makes nip46 the active signer.
        AccountManager.saveBunkerSession(new Session(uri, clientKey, "02ab", SIGNER, USER, relays));
        assertEquals("nip46", AccountManager.getActiveSigner());
        byte[] stored = Base64.decode(AccountManager.getPrefs().getString("encryptedSession", ""), Base64.NO_WRAP);
        // ISO-8859-1 maps each stored byte to one character, so this shows the user key's hex does
        // not appear in plain form in the saved bytes.
        assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains(USER));
        Session loaded = AccountManager.loadBunkerSession();
        assertArrayEquals(clientKey, loaded.clientPrivateKey);
        // Every session field survives the save and load unchanged, including the relay list.
        assertEquals(Arrays.asList(uri, "02ab", SIGNER, USER, relays),
                Arrays.asList(loaded.bunkerUri, loaded.clientPublicKey, loaded.signerPubkey, loaded.userPubkey, loaded.relays));
        assertEquals(USER, SideSheetHelper.createSigner().getPubkey());
        assertEquals(relays, SideSheetHelper.createSigner().getRelays());

        // The external (NIP-55) record as the signer dialog stores it; made active, it signs.
        AccountManager.getPrefs().edit().putString("externalSigner",
                new JSONObject().put("packageName", "com.example.signer").put("userPubkey", EXTERNAL).toString()).apply();
        // The record is written straight into the preferences, the way the dialog stores it, and
        // is then selected by name.
        AccountManager.setActiveSigner("nip55");
        assertEquals(new ExternalAccount("com.example.signer", EXTERNAL), AccountManager.loadExternalSigner());
        assertEquals(EXTERNAL, SideSheetHelper.createSigner().getPubkey());

        // Forgetting the active signer hands over to the other one.
        AccountManager.clearExternalSigner();
        // Clearing the active external signer falls back to nip46, because the bunker session is
        // still saved.
        assertEquals("nip46", AccountManager.getActiveSigner());
        assertEquals(USER, SideSheetHelper.createSigner().getPubkey());
        // The external record is restored so that clearing the session next has a signer to fall
        // back to.
        AccountManager.getPrefs().edit().putString("externalSigner",
                new JSONObject().put("packageName", "com.example.signer").put("userPubkey", EXTERNAL).toString()).apply();
        AccountManager.clearSession();
        assertNull(AccountManager.loadBunkerSession());
        // With the session gone, nip55 becomes active again.
        assertEquals("nip55", AccountManager.getActiveSigner());
        assertEquals(EXTERNAL, SideSheetHelper.createSigner().getPubkey());

        // Disconnecting leaves no active signer, so createSigner gives null.
        AccountManager.disconnect();
        assertNull(AccountManager.getActiveSigner());
        assertNull(SideSheetHelper.createSigner());
    }
}
