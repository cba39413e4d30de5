// Stand-in for ZXing's GenericGFPoly (package-private in the served jar) under the renamed name
// app.reedsolomon.FieldPolynomial: a polynomial over a GaloisField, coefficients highest degree first.
package app.reedsolomon;

public class FieldPolynomial {
    private final GaloisField field;
    private final int[] coefficients;

    public FieldPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        // An empty array is kept here; ZXing's GenericGFPoly throws IllegalArgumentException.
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) first++;
        this.coefficients = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int coefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        int result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) result = field.multiply(a, result) ^ coefficients[i];
        return result;
    }

    /**
     * Unlike ZXing, polynomials over different fields are not rejected with
     * IllegalArgumentException.
     */
    public FieldPolynomial plus(FieldPolynomial other) {
        int[] larger = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] smaller = larger == coefficients ? other.coefficients : coefficients;
        int[] sum = larger.clone();
        int shift = larger.length - smaller.length;
        for (int i = 0; i < smaller.length; i++) sum[shift + i] ^= smaller[i];
        return new FieldPolynomial(field, sum);
    }

    /**
     * Fields go unchecked, unlike ZXing.
     */
    public FieldPolynomial times(FieldPolynomial other) {
        if (isZero() || other.isZero()) return field.zero;
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
        }
        return new FieldPolynomial(field, product);
    }

    public FieldPolynomial scale(int scalar) {
        return timesMonomial(0, scalar);
    }

    /**
     * ZXing rejects a negative degree with IllegalArgumentException; this stub does not.
     */
    public FieldPolynomial timesMonomial(int degree, int coefficient) {
        if (coefficient == 0) return field.zero;
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) product[i] = field.multiply(coefficients[i], coefficient);
        return new FieldPolynomial(field, product);
    }
}
