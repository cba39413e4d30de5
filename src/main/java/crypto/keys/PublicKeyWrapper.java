/*
 * Presents public key parameters as a java.security PublicKey. The name comes from the parameter
 * set, getEncoded builds an X.509 structure through PublicKeyEncoder, and equality and hashing use
 * only the keyData bytes. The transient keyInfo field must be set before any method runs.
 */
package crypto.keys;

import encoding.PublicKeyEncoder;

import keyparams.ParameterSet;
import keyparams.PublicKeyParams;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import arrays.ByteArrays;
import util.TextUtil;

public final class PublicKeyWrapper implements PublicKey, Key {
    public transient PublicKeyParams keyInfo;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;

        if (o instanceof PublicKeyWrapper) {
            PublicKeyWrapper other = (PublicKeyWrapper) o;
            // Content comparison of the key bytes only; the parameter set plays no part.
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
            return PublicKeyEncoder.encodePublic(this.keyInfo).getEncoded();
        } catch (IOException e) {
            // Encoding failure returns null rather than throwing.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        return ByteArrays.hash(ByteArrays.copy(this.keyInfo.keyData));
    }
}
