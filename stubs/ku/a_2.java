// Stand-in for BouncyCastle's KeyParameter under the renamed name ku.a_2: the key bytes, copied, in field a.
package ku;

public final class a_2 {
    public final byte[] a;

    public a_2(byte[] key) {
        this.a = key.clone();
    }
}
