// Stand-in for BouncyCastle's PrivateKeyInfoFactory (post-quantum keys) under the renamed name
// encoding.SearchItemBinder: a PKCS#8 PrivateKeyInfo of the key bytes under its parameter set's identifier.
package encoding;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class SearchItemBinder {
    private SearchItemBinder() {
    }

    public static PrivateKeyInfo encodePrivate(keyparams.PrivateKeyParams key, attributes.AttributeSet attributes) throws IOException {
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(new ASN1ObjectIdentifier(key.parameters.oid));
        return new PrivateKeyInfo(algorithm, new DEROctetString(key.keyData), attributes);
    }
}
