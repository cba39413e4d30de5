/*
 * Immutable key over two PairItem fields and a PairTag; two keys are equal when all three fields
 * match under null-safe Objects.equals. hashCode XORs the three hashes, so swapping first and
 * second keeps the hash, while equals still separates the keys if first and second differ.
 */
package app.pair;

import java.util.Objects;

public final class TripleKey {
    public final pairing.PairItem first;
    public final pairing.PairItem second;
    public final pairing.PairTag third;

    public TripleKey(pairing.PairItem first, pairing.PairItem second, pairing.PairTag third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TripleKey)) {
            return false;
        }
        TripleKey tripleKey = (TripleKey) other;
        return Objects.equals(this.first, tripleKey.first) && Objects.equals(this.second, tripleKey.second) && Objects.equals(this.third, tripleKey.third);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.first) ^ Objects.hashCode(this.second) ^ Objects.hashCode(this.third);
    }

    @Override
    public final String toString() {
        // Only the tag's value field is printed, e.g. "[ a , b : 3 ]", and a null tag prints as
        // null.
        return "[ " + this.first + " , " + this.second + " : " + (this.third == null ? "null" : String.valueOf(this.third.value)) + " ]";
    }
}
