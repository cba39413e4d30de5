/*
 * Keeps the app's Nostr signer state in SharedPreferences: which signer is active ("nip46" or
 * "nip55"), the external signer's package and pubkey as JSON, and a bunker session encrypted with
 * an AES-GCM key held in the Android keystore under one fixed alias. saveBunkerSession encrypts
 * the session JSON with getOrCreateKey and stores it Base64-encoded, and loadBunkerSession
 * reverses those steps, returning null on any failure. The clear methods remove one signer and
 * hand the active role to the other only when that one still loads, so activeSigner stays in step
 * with the stored records.
 */
package nostr;

import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.check.Requirements;
import app.config.ConfigHolder;
import app.context.AppContextHolder;
import app.dispatch3.SwitchSupplier;
import app.dispatch4.SwitchDispatcher;
import app.parse.FileUtils;

public abstract class AccountManager {

    /**
     * Built on first getPrefs call and then shared by every method here; the supplier's result is
     * cast to SharedPreferences.
     */
    public static final kotlin.Lazy prefsLazy = kotlin.LazyKt.lazy(new SwitchSupplier(24));

    /**
     * Deleting the keystore key along with the blob means the next saveBunkerSession generates a
     * fresh key. When the bunker was the active signer, the role passes to "nip55" only if
     * loadExternalSigner still returns an account; otherwise it is cleared.
     */
    public static void clearSession() {
        try {
            getPrefs().edit().remove("encryptedSession").apply();
            // The preference is removed before any keystore step, so the encrypted blob is already
            // gone even if a later step throws; that failure reaches the caller through
            // sneakyThrow.
            java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias("legado.nostr.client-key")) keyStore.deleteEntry("legado.nostr.client-key");
            if ("nip46".equals(getActiveSigner())) {
                setActiveSigner(loadExternalSigner() != null ? "nip55" : null);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** Disconnects every signer: the bunker session and the external signer are forgotten and none is active. */
    public static void disconnect() {
        // The order only affects the activeSigner value in between: clearSession may hand the role
        // to "nip55", clearExternalSigner may hand it onward, and the final setActiveSigner(null)
        // settles it at none.
        clearSession();
        clearExternalSigner();
        setActiveSigner(null);
    }

    /** Forgets the bunker session (clearSession, as the settings page calls it). */
    public static void resetSession() {
        clearSession();
    }

    /**
     * Mirrors clearSession for the external signer: once its record is removed, an active "nip55"
     * becomes "nip46" only when loadBunkerSession still decrypts a session, and otherwise none.
     * Any other active value is left alone.
     */
    public static void clearExternalSigner() {
        getPrefs().edit().remove("externalSigner").apply();
        if ("nip55".equals(getActiveSigner())) {
            setActiveSigner(loadBunkerSession() != null ? "nip46" : null);
        }
    }

    /**
     * Returns null when no signer has been chosen or when setActiveSigner(null) removed the key.
     */
    public static String getActiveSigner() {
        return getPrefs().getString("activeSigner", null);
    }

    /**
     * Accepts only a string of exactly 64 characters, each of which fg.a_2.m must map to a
     * non-null value; otherwise Requirements.fail is called. Each element of the list from
     * ws.l_2.Z is parsed in base 16 and narrowed to a byte, so "0a" gives 10 and "ff" gives 255,
     * stored as -1. loadBunkerSession uses this for the client private key.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() != 64) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        for (int i = 0; i < hex.length(); i++) {
            if (fg.a_2.m(hex.charAt(i)) == null) {
                Requirements.fail("Failed requirement.");
                return null;
            }
        }
        java.util.ArrayList chunks = ws.l_2.Z(2, hex);
        java.util.ArrayList bytes = new java.util.ArrayList(kp.t_2.U(chunks, 10));
        java.util.Iterator it = chunks.iterator();
        while (it.hasNext()) {
            String chunk = (String) it.next();
            fg.a_2.e(16);
            bytes.add(Byte.valueOf((byte) Integer.parseInt(chunk, 16)));
        }
        return kp.s_2.P0(bytes);
    }

    /**
     * optString yields "" for a missing field, and if ws.l_2.m0 is true for either packageName or
     * userPubkey, no account is returned. Malformed JSON or any other exception also gives null,
     * so callers cannot tell a missing record from a damaged one.
     */
    public static ExternalAccount loadExternalSigner() {
        Object failure;
        try {
            String json = getPrefs().getString("externalSigner", null);
            if (json == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(json);
            String packageName = jsonObject.optString("packageName");
            String userPubkey = jsonObject.optString("userPubkey");
            packageName.getClass();
            if (ws.l_2.m0(packageName)) return null;
            userPubkey.getClass();
            if (ws.l_2.m0(userPubkey)) return null;
            return new ExternalAccount(packageName, userPubkey);
        } catch (Throwable th) {
            failure = new kotlin.Result.Failure(th);
        }
        if (!(failure instanceof kotlin.Result.Failure)) {
            return (ExternalAccount) failure;
        }
        return null;
    }

    /**
     * Reuses the key stored under the alias. If there is none, or the entry is not a SecretKey, it
     * generates a 256-bit AES key inside the Android keystore for GCM with no padding. Purpose 3
     * combines encrypt and decrypt, because saveBunkerSession and loadBunkerSession share this one
     * key.
     */
    public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        java.security.Key key = keyStore.getKey("legado.nostr.client-key", null);
        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
        if (secretKey != null) return secretKey;
        javax.crypto.KeyGenerator keyGenerator = javax.crypto.KeyGenerator.getInstance("AES", "AndroidKeyStore");
        android.security.keystore.KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder("legado.nostr.client-key", 3)
                .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
        keyGenerator.init(keySpec);
        SecretKey generatedKey = keyGenerator.generateKey();
        generatedKey.getClass();
        return generatedKey;
    }

    public static SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    /**
     * Any exception on the way is caught below and returned as null. That covers a GCM tag check
     * failing after the key was regenerated as well as a missing JSON field.
     */
    public static Session loadBunkerSession() {
        Object failure;
        try {
            String encoded = getPrefs().getString("encryptedSession", null);
            if (encoded == null) {
                return null;
            }
            // Flag 2 is Base64.NO_WRAP, the same flag saveBunkerSession encodes with.
            byte[] blob = Base64.decode(encoded, 2);
            // Twelve bytes or fewer cannot hold the IV plus any ciphertext, so such a blob is
            // rejected.
            if (blob.length <= 12) throw new IllegalArgumentException("Failed requirement.");
            // The stored blob is the 12-byte GCM IV followed by the ciphertext.
            byte[] iv = kp.r_2.a0(0, blob, 12);
            byte[] ciphertext = kp.r_2.a0(12, blob, blob.length);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE, using the 12-byte IV split off above with a 128-bit
            // authentication tag.
            cipher.init(2, getOrCreateKey(), new javax.crypto.spec.GCMParameterSpec(128, iv));
            byte[] plaintext = cipher.doFinal(ciphertext);
            plaintext.getClass();
            java.nio.charset.Charset charset = ws.a_2.b;
            String json = new String(plaintext, charset);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray relaysJson = jsonObject.getJSONArray("relays");
            String bunkerUri = jsonObject.getString("bunkerUri");
            bunkerUri.getClass();
            String clientPrivateKeyHex = jsonObject.getString("clientPrivateKey");
            clientPrivateKeyHex.getClass();
            // hexToBytes takes only 64 characters, so a stored key of any other length makes the
            // whole load return null.
            byte[] clientPrivateKey = hexToBytes(clientPrivateKeyHex);
            String clientPublicKey = jsonObject.getString("clientPublicKey");
            clientPublicKey.getClass();
            String signerPubkey = jsonObject.getString("signerPubkey");
            signerPubkey.getClass();
            String userPubkey = jsonObject.getString("userPubkey");
            userPubkey.getClass();
            fq.d_2 range = d0.c_2.M(0, relaysJson.length());
            int size = kp.t_2.U(range, 10);
            java.util.ArrayList relays = new java.util.ArrayList(size);
            fq.e_2 it = (fq.e_2) range.iterator();
            // Relays are copied by index from 0 up to the array length, keeping their stored
            // order.
            while (it.c) {
                relays.add(relaysJson.getString(it.nextInt()));
            }
            return new Session(bunkerUri, clientPrivateKey, clientPublicKey, signerPubkey, userPubkey, relays);
        } catch (Throwable th) {
            failure = new kotlin.Result.Failure(th);
        }
        if (!(failure instanceof kotlin.Result.Failure)) {
            return (Session) failure;
        }
        return null;
    }

    /** The signer account store's save (SignerStore.save of SourceTaskCoroutine): saveBunkerSession. */
    public static void save(Session session) throws Exception {
        saveBunkerSession(session);
    }

    public static void saveBunkerSession(Session session) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        ConfigHolder config = ConfigHolder.INSTANCE;
        // The restored bunker URI preference is dropped before anything else, so it is gone even
        // if encryption later throws.
        FileUtils.removePreference(AppContextHolder.getContext(), "nostrRestoredBunkerUri");
        // These field names are the ones loadBunkerSession reads. clientPrivateKey is read back
        // through hexToBytes, which accepts only a 64-character string.
        String json = new JSONObject()
                .put("bunkerUri", session.bunkerUri)
                .put("clientPrivateKey", kp.r_2.q0(session.clientPrivateKey, new SwitchDispatcher(15), 30))
                .put("clientPublicKey", session.clientPublicKey)
                .put("signerPubkey", session.signerPubkey)
                .put("userPubkey", session.userPubkey)
                .put("relays", new JSONArray(session.relays)).toString();
        json.getClass();
        byte[] bytes = json.getBytes(ws.a_2.b);
        bytes.getClass();
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE with no IV supplied, so the cipher picks one itself, and
        // getIV must be read after init.
        cipher.init(1, getOrCreateKey());
        byte[] iv = cipher.getIV();
        iv.getClass();
        byte[] ciphertext = cipher.doFinal(bytes);
        ciphertext.getClass();
        // loadBunkerSession treats the first 12 bytes of this blob as the IV and the rest as
        // ciphertext, so the IV has to lead.
        byte[] blob = kp.r_2.u0(iv, ciphertext);
        getPrefs().edit().putString("encryptedSession", Base64.encodeToString(blob, 2)).apply();
        // Runs only after the blob is stored; an exception in any earlier step leaves the active
        // signer unchanged.
        setActiveSigner("nip46");
    }

    /**
     * Passing null removes the key rather than storing null, so getActiveSigner falls back to its
     * null default.
     */
    public static void setActiveSigner(String signer) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (signer == null) {
            editor.remove("activeSigner");
        } else {
            editor.putString("activeSigner", signer);
        }
        editor.apply();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
