/*
 * Mutable holder of three BigIntegers compared by value. third may be null and equals only another
 * null; first and second are dereferenced in equals and hashCode, so both must be set. hashCode
 * XORs the three hashes, with a null third adding 0, which keeps it consistent with equals.
 */
package crypto.ec;

import java.math.BigInteger;

public final class BigIntegerTriple {
    public BigInteger first;
    public BigInteger second;
    public BigInteger third;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BigIntegerTriple))
            return false;
        BigIntegerTriple obj = (BigIntegerTriple) o;
        BigInteger ownThird = this.third;
        BigInteger otherThird = obj.third;
        if (ownThird != null) {
            if (!ownThird.equals(otherThird))
                return false;
        } else if (otherThird != null) {
            return false;
        }
        BigInteger otherSecond = obj.second;
        BigInteger ownSecond = this.second;
        if (!otherSecond.equals(ownSecond))
            return false;
        BigInteger otherFirst = obj.first;
        BigInteger ownFirst = this.first;
        if (!otherFirst.equals(ownFirst))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.second.hashCode() ^ this.first.hashCode();
        BigInteger third = this.third;
        return (third != null ? third.hashCode() : 0) ^ hash;
    }
}
