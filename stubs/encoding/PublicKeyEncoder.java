// Stand-in for BouncyCastle's SubjectPublicKeyInfoFactory (post-quantum keys) under the renamed name
// encoding.PublicKeyEncoder: an X.509 SubjectPublicKeyInfo of the key bytes under its parameter set's identifier.
package encoding;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public final class PublicKeyEncoder {
    private PublicKeyEncoder() {
    }

    public static SubjectPublicKeyInfo encodePublic(keyparams.PublicKeyParams key) throws IOException {
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(new ASN1ObjectIdentifier(key.parameters.oid));
        return new SubjectPublicKeyInfo(algorithm, key.keyData);
    }
}
