// Stand-in for Compose UI's TextStyle under the renamed name app.data.converters.m0_2: the font size (sp, NaN when unspecified) and the text direction (0 unspecified, 1 Ltr, 2 Rtl).
package app.data.converters;

public final class m0_2 {
    public final float fontSize;
    public final int textDirection;

    public m0_2(float fontSize, int textDirection) {
        this.fontSize = fontSize;
        this.textDirection = textDirection;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m0_2 && Float.compare(((m0_2) other).fontSize, fontSize) == 0 && ((m0_2) other).textDirection == textDirection;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(fontSize) * 31 + textDirection;
    }
}
