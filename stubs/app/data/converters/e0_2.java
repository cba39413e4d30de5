// Stand-in for Compose UI's TextStyleKt under the renamed name app.data.converters.e0_2: e is resolveDefaults (unspecified values take their defaults; the text direction follows the layout direction).
package app.data.converters;

public final class e0_2 {
    private e0_2() {
    }

    public static m0_2 e(m0_2 style, z3.k_2 direction) {
        float fontSize = Float.isNaN(style.fontSize) ? 14f : style.fontSize;
        int textDirection = style.textDirection != 0 ? style.textDirection : (direction == z3.k_2.Rtl ? 2 : 1);
        return new m0_2(fontSize, textDirection);
    }
}
