// Stand-in for a BouncyCastle post-quantum public key parameter under the renamed name keyparams.PublicKeyParams:
// the parameter set and the key's encoded bytes, over BouncyCastle's AsymmetricKeyParameter.
package keyparams;

public class PublicKeyParams extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public final ParameterSet parameters;
    public final byte[] keyData;

    public PublicKeyParams(ParameterSet parameters, byte[] keyData) {
        super(false);
        this.parameters = parameters;
        this.keyData = keyData;
    }
}
