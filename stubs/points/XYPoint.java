// Stand-in for a BouncyCastle point under the renamed name points.XYPoint: the two coordinates' encodings
// (x, y) of a public key part, as crypto/keyparams/PrivateKeyParams splits them.
package points;

public final class XYPoint {
    public final byte[] x;
    public final byte[] y;

    public XYPoint(byte[] x, byte[] y) {
        this.x = x;
        this.y = y;
    }
}
