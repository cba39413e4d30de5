// Stand-in for ZXing's RSS-expanded DecodedNumeric under its renamed name tf.i_2: b the position after it, c and d its two digits (10 stands for FNC1).
package tf;

import com.google.zxing.FormatException;

public class i_2 {
    public final int b;
    public final int c;
    public final int d;

    public i_2(int newPosition, int firstDigit, int secondDigit) throws FormatException {
        if (firstDigit < 0 || firstDigit > 10 || secondDigit < 0 || secondDigit > 10) {
            throw FormatException.getFormatInstance();
        }
        this.b = newPosition;
        this.c = firstDigit;
        this.d = secondDigit;
    }
}
