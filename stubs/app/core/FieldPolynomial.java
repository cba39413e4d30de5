// Stand-in for ZXing's PDF417 ModulusPoly (package-private in zxing core) under the renamed name
// app.core.FieldPolynomial: a polynomial over app.cyclic.CyclicField, coefficients highest degree first,
// leading zeros dropped.
package app.core;

import app.cyclic.CyclicField;

public final class FieldPolynomial {
    public final CyclicField field;
    public final int[] coefficients;

    public FieldPolynomial(CyclicField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }
}
