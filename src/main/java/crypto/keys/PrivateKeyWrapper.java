/*
 * Presents private key parameters as a java.security PrivateKey. The algorithm name comes from the
 * key's parameter set, the encoding is built by SearchItemBinder from keyInfo and params, and
 * equality and hashing depend on the keyData bytes alone. Both fields are public and transient, so
 * they must be set before use.
 */
package crypto.keys;

import attributes.AttributeSet;

import encoding.SearchItemBinder;

import keyparams.ParameterSet;
import keyparams.PrivateKeyParams;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import arrays.ByteArrays;
import util.TextUtil;

public final class PrivateKeyWrapper implements PrivateKey, Key {
    public transient PrivateKeyParams keyInfo;
    public transient AttributeSet params;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;

        if (o instanceof PrivateKeyWrapper) {
            PrivateKeyWrapper other = (PrivateKeyWrapper) o;
            // Compares copies of both byte arrays by content; params is ignored, so keys with
            // equal bytes but different attributes are equal.
            return Arrays.equals(
                    ByteArrays.copy(this.keyInfo.keyData),
                    ByteArrays.copy(other.keyInfo.keyData)
            );
        }
        return false;
    }

    @Override
    public String getAlgorithm () {
        return TextUtil.format(((ParameterSet) keyInfo.parameters).name);
    }

    @Override
    public byte[] getEncoded() {
        try {
            return SearchItemBinder.encodePrivate(this.keyInfo, this.params).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception, so callers must handle a
            // null encoding.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        // Hashes the same bytes that equals compares, which keeps hashCode consistent with equals.
        return ByteArrays.hash(ByteArrays.copy(this.keyInfo.keyData));
    }
}
