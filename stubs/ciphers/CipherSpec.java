// Stand-in for a BouncyCastle key-parameter spec under the renamed name ciphers.CipherSpec: a key's element
// length in bytes (16, 24, 32) and its mode, as crypto/keyparams/KeyParameters builds them.
package ciphers;

public final class CipherSpec {
    public final int length;
    public final int mode;

    public CipherSpec(int length, int mode) {
        this.length = length;
        this.mode = mode;
    }

    public int elementLength() {
        return length;
    }
}
