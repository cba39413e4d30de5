// Stand-in for ZXing's RSS-expanded DecodedInformation under its renamed name tf.h_2: b the position after it, c the text, e whether a digit is carried over, d that digit.
package tf;

public class h_2 {
    public final int b;
    public final String c;
    public final boolean e;
    public final int d;

    public h_2(int newPosition, String newString) {
        this.b = newPosition;
        this.c = newString;
        this.e = false;
        this.d = 0;
    }

    public h_2(int newPosition, String newString, int remainingValue) {
        this.b = newPosition;
        this.c = newString;
        this.e = true;
        this.d = remainingValue;
    }
}
