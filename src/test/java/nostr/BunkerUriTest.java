/*
 * Checks NostrConnect.parseBunkerUri on one well-formed bunker URI and several malformed ones. The
 * parsed BunkerConnection carries the signer key in lower case, the relays and the secret.
 */
package nostr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BunkerUriTest {

    private static final String PUB = "c6047f9441ed7d6d3045406e95c07cd85c778e4b8cef3ca7abac09b95c709ee5";

    @Test
    public void bunkerUriGivesSignerWssRelaysAndSecret() {
        BunkerConnection c = NostrConnect.parseBunkerUri("bunker://" + PUB.toUpperCase()
                + "?relay=wss%3A%2F%2Frelay.one&relay=ws://plain.example&relay=wss://relay.two"
                + "&relay=wss://relay.one&secret=abc%3D1&secret=later");
        assertEquals(PUB, c.signerPubkey);
        assertEquals(Arrays.asList("wss://relay.one", "wss://relay.two"), c.relays);
        assertEquals("abc=1", c.secret);

        // Without a secret parameter the secret is null, not an empty string.
        assertNull(NostrConnect.parseBunkerUri("bunker://" + PUB + "?relay=wss://relay.one").secret);

        for (String bad : new String[] {
                "bunker://" + PUB + "?relay=ws://plain.example&secret=s", // no wss:// relay
                "bunker://abcd?relay=wss://relay.one",                     // not a 32-byte key
                "nostrconnect://" + PUB + "?relay=wss://relay.one"}) {     // wrong scheme
            // Each bad URI must throw IllegalArgumentException; returning normally fails the test.
            try {
                NostrConnect.parseBunkerUri(bad);
                fail("accepted " + bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
