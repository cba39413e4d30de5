// Stand-in for Compose's Color (packed colour; 16 is Color.Unspecified) under the renamed name graphics.ColorUtils: a value class holding one long.
package graphics;

public final class ColorUtils {
    public final long value;

    public ColorUtils(long value) {
        this.value = value;
    }
}
