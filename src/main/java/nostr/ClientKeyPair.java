/*
 * Pairs a public key string with raw private key bytes; equality and hashing use the bytes'
 * content, and the bytes are kept out of toString.
 */
package nostr;

import java.util.Arrays;

import app.strings.StringFormatter;

public final class ClientKeyPair {
    public final String publicKey;
    public final byte[] privateKey;

    public ClientKeyPair(String publicKey, byte[] privateKey) {
        // A null privateKey fails here with NullPointerException.
        privateKey.getClass();
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ClientKeyPair)) return false;
        ClientKeyPair clientKeyPair = (ClientKeyPair) obj;
        // Arrays.equals compares the key bytes element by element, so two separately built arrays
        // with the same content make equal pairs.
        return Arrays.equals(this.privateKey, clientKeyPair.privateKey) && this.publicKey.equals(clientKeyPair.publicKey);
    }

    public final int hashCode() {
        return this.publicKey.hashCode() + Arrays.hashCode(this.privateKey) * 31;
    }

    public final String toString() {
        // The private key always prints as "[hidden]", so string output never carries its bytes.
        return StringFormatter.concat("ClientKeyPair(privateKey=", "[hidden]", ", publicKey=",
                this.publicKey, ")");
    }
}
