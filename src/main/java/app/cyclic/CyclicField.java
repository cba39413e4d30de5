/*
 * Builds power and logarithm tables for 3 modulo 929 once in the constructor, then multiplies and
 * inverts by table lookups. INSTANCE is a shared, ready-built copy, and zero and one wrap the
 * constants 0 and 1 as FieldPolynomial objects.
 */
package app.cyclic;

import app.core.FieldPolynomial;

/** Arithmetic in the prime field of 929 elements, with 3 as generator. */
public final class CyclicField {

    public static final CyclicField INSTANCE = new CyclicField();

    public final int[] exp = new int[929];
    public final int[] log = new int[929];
    public final FieldPolynomial zero;
    public final FieldPolynomial one;

    public CyclicField() {

        int x = 1;
        int i;
        for (i = 0; i < 929; i++) {
            this.exp[i] = x;
            x = x * 3 % 929;
        }

        // The loop stops at 928 because exp[928] is 1 again, and writing it would overwrite log[1]
        // with 928 instead of 0; log[0] is never set, and multiply keeps zero out of the tables.
        for (i = 0; i < 928; i++)
            this.log[this.exp[i]] = i;

        this.zero = new FieldPolynomial(this, new int[]{0});
        this.one = new FieldPolynomial(this, new int[]{1});

    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int multiply(int a, int b) {
        if (a != 0 && b != 0) {
            int logsum = (this.log[a] + this.log[b]) % (929 - 1);
            return this.exp[logsum];
        } else {
            return 0;
        }
    }

    public final int inverse(int a) {
        if (a == 0) throw new ArithmeticException();

        int logi = this.log[a];
        // 928 minus the log is the exponent that sums with a's to 928, which is 0 modulo 928:
        // inverse(3) is exp[927], and exp[1 + 927] = exp[928] = 1.
        int inv = this.exp[(929 - 1) - logi];
        return inv;
    }

}
