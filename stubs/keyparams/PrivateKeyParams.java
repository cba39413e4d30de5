// Stand-in for a BouncyCastle post-quantum private key parameter under the renamed name keyparams.PrivateKeyParams:
// the parameter set and the key's encoded bytes, over BouncyCastle's AsymmetricKeyParameter.
package keyparams;

public class PrivateKeyParams extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public final ParameterSet parameters;
    public final byte[] keyData;

    public PrivateKeyParams(ParameterSet parameters, byte[] keyData) {
        super(true);
        this.parameters = parameters;
        this.keyData = keyData;
    }
}
