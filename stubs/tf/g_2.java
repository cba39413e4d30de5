// Stand-in for ZXing's RSS-expanded DecodedChar under its renamed name tf.g_2: c the character, b the position after it.
package tf;

public class g_2 {
    public final char c;
    public final int b;

    public g_2(char value, int newPosition) {
        this.c = value;
        this.b = newPosition;
    }
}
