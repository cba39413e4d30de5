// Stand-in for BouncyCastle's ASN.1 SET of PKCS#8 attributes under the renamed name attributes.AttributeSet:
// a DER set of the attributes given.
package attributes;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERSet;

public class AttributeSet extends DERSet {
    public AttributeSet(ASN1Encodable[] attributes) {
        super(attributes);
    }
}
