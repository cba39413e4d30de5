// Stand-in for ZXing's GenericGF under the renamed name app.reedsolomon.GaloisField (the served jar keeps its
// arithmetic package-private): exp/log tables of GF(size) over the primitive polynomial, generator base, zero and
// one, and multiply/inverse through the tables.
package app.reedsolomon;

public class GaloisField {
    /** QR code's field: x^8 + x^4 + x^3 + x^2 + 1. */
    public static final GaloisField STANDARD = new GaloisField(0x011D, 256, 0);

    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final FieldPolynomial zero;
    public final FieldPolynomial one;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        for (int i = 0, x = 1; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) x = (x ^ primitive) & (size - 1);
        }
        for (int i = 0; i < size - 1; i++) logTable[expTable[i]] = i;
        zero = new FieldPolynomial(this, new int[]{0});
        one = new FieldPolynomial(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        return a == 0 || b == 0 ? 0 : expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int inverse(int a) {
        if (a == 0) throw new ArithmeticException();
        return expTable[size - logTable[a] - 1];
    }

    /** coefficient times x^degree. */
    public FieldPolynomial buildMonomial(int degree, int coefficient) {
        if (coefficient == 0) return zero;
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new FieldPolynomial(this, coefficients);
    }
}
