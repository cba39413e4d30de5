/*
 * Checks the NIP-44 version 2 code in Nip44 and its use in NostrConnect. The first test rebuilds
 * the conversation key from both sides of one key pair and decrypts a published payload. It also
 * checks that a one-bit change is refused by the MAC check. The second test sends a JSON request
 * through NostrConnect.buildEncryptedRequest, checks the padded payload size, and decrypts it with
 * the other side's conversation key.
 */
package nostr;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class Nip44Test {

    private static final String SEC1 = "0000000000000000000000000000000000000000000000000000000000000001";
    private static final String SEC2 = "0000000000000000000000000000000000000000000000000000000000000002";
    private static final String PUB1 = "79be667ef9dcbbac55a06295ce870b07029bfcdb2dce28d959f2815b16f81798";
    private static final String PUB2 = "c6047f9441ed7d6d3045406e95c07cd85c778e4b8cef3ca7abac09b95c709ee5";

    /** Official NIP-44 v2 vector (sec1 = 1, sec2 = 2, nonce = 1, plaintext "a"). */
    @Test
    public void conversationKeyAndDecryptMatchTheSpecVectorAndTamperingIsRefused() throws Exception {
        // The conversation key comes from one side's secret and the other side's public key.
        byte[] key = Nip44.getConversationKey(NostrConnect.hexToBytes(SEC1), NostrConnect.hexToBytes(PUB2));
        assertEquals("c41c775356fd92eadc63ff5a0dc1da211b268cbea22316767095b2871ea1412d", NostrConnect.bytesToHex(key));
        // Building the key from the opposite pair must give the same bytes; both sides depend on
        // that to read each other's messages.
        assertArrayEquals(key, Nip44.getConversationKey(NostrConnect.hexToBytes(SEC2), NostrConnect.hexToBytes(PUB1)));

        String payload = "AgAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAABee0G5VSK0/9YypIObAtDKfYEAjD35uVkHyB0F4DwrcNaCXlCWZKaArsGrY6M9wnuTMxWfp1RTN9Xga8no+kF5Vsb";
        assertEquals("a", Nip44.decrypt(payload, key));

        byte[] raw = Base64.getDecoder().decode(payload);
        raw[40] ^= 1; // one ciphertext bit
        try {
            Nip44.decrypt(Base64.getEncoder().encodeToString(raw), key);
            fail("a tampered payload was decrypted");
        } catch (IllegalArgumentException expected) {
            // The message must mention authentication, so the failure has to come from the MAC
            // check and not from a later padding or decoding step.
            assertTrue(expected.getMessage(), expected.getMessage().contains("authentication"));
        }
    }

    /** The request encryption in NostrConnect pads 300 bytes to 320 and the signer side decrypts it. */
    @Test
    public void encryptedRequestIsPaddedAndDecryptsOnTheSignerSide() throws Exception {
        ClientKeyPair client = new ClientKeyPair(PUB1, NostrConnect.hexToBytes(SEC1));
        StringBuilder value = new StringBuilder();
        // 292 characters inside {"m":"…"} add 8 characters of JSON, giving the 300 bytes asserted
        // next.
        for (int i = 0; i < 292; i++) value.append('x');
        JSONObject request = new JSONObject().put("m", value.toString()); // {"m":"x…"} = 300 bytes
        assertEquals(300, request.toString().length());

        // The event gets a fixed created_at, so the call does not depend on the clock.
        JSONObject event = NostrConnect.buildEncryptedRequest(client, PUB2, request, 1700000000L);
        String content = event.getString("content");
        // version 1 + nonce 32 + (length 2 + padded 320) + MAC 32
        assertEquals(387, Base64.getDecoder().decode(content).length);

        // The signer side's key, built from its own secret and the client's public key, must
        // decrypt the content back to the same JSON text.
        byte[] signerKey = Nip44.getConversationKey(NostrConnect.hexToBytes(SEC2), NostrConnect.hexToBytes(PUB1));
        assertEquals(request.toString(), Nip44.decrypt(content, signerKey));
    }
}
