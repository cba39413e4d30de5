// Stand-in for BouncyCastle's AsymmetricKeyParameter under the renamed name keys.AsymmetricKeyParameter, with
// the key's parameters beside the private flag; hands on to bcprov's org.bouncycastle.crypto.params class.
package keys;

public class AsymmetricKeyParameter extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public final Object parameters;

    public AsymmetricKeyParameter(Object parameters, boolean privateKey) {
        super(privateKey);
        this.parameters = parameters;
    }
}
