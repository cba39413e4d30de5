/*
 * Value object for a connect address, its secret and the list of relays. Equality and hashing
 * cover all three fields, and toString prints every field.
 */
package nostr;

import java.util.List;

import format.MessageFormat;
import hash.HashCodeUtils;

public final class NostrConnectToken {
    public final String uri;
    public final String secret;
    public final List<String> relays;

    public NostrConnectToken(String uri, String secret, List<String> relays) {
        this.uri = uri;
        this.secret = secret;
        this.relays = relays;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NostrConnectToken) {
                NostrConnectToken nostrConnectToken = (NostrConnectToken) other;
                // The fields are dereferenced directly, so a null uri or secret in this instance
                // throws. relays are compared with List.equals, element by element and in order,
                // so the same relays in a different order are not equal.
                if (this.uri.equals(nostrConnectToken.uri) && this.secret.equals(nostrConnectToken.secret) && this.relays.equals(nostrConnectToken.relays)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines secret onto uri's hash times 31, then adds the list's hash, which depends on
        // element order.
        return this.relays.hashCode() + HashCodeUtils.combine(this.secret, this.uri.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return MessageFormat.startBuilder("NostrConnectToken(uri=", this.uri, ", secret=", this.secret, ", relays=").append(this.relays).append(")").toString();
    }

    /** The nostrconnect:// address, as SourceTaskCoroutine.connectBunker saves it. */
    public String getConnectUri() {
        return uri;
    }
}
