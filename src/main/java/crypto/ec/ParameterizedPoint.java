/*
 * Immutable group of three BigIntegers and an EncodedKey.
 */
package crypto.ec;

import java.math.BigInteger;

public final class ParameterizedPoint {
    public final BigInteger first;
    public final EncodedKey key;
    public final BigInteger second;
    public final BigInteger third;

    public ParameterizedPoint(BigInteger first, BigInteger second, BigInteger third, EncodedKey key) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        if ((o instanceof ParameterizedPoint)) {
            ParameterizedPoint other = ((ParameterizedPoint) o);
            // Equality and hashCode use only the three numbers and ignore key, so points that
            // differ only in key are equal and hash alike. All three numbers of both objects must
            // be non-null, or a NullPointerException is thrown.
            if (other.first.equals(this.first) && other.second.equals(this.second) &&
                    other.third.equals(this.third)) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.first.hashCode() ^ this.second.hashCode() ^ this.third.hashCode();
    }
}
