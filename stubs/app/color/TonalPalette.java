// Stand-in for material-color-utilities' TonalPalette (used by the renamed DynamicScheme and DynamicColor
// in app.color): the colours of one hue and chroma at every tone.
package app.color;

import java.util.HashMap;
import java.util.Map;

public final class TonalPalette {
    public final double hue;
    public final double chroma;
    private final Map<Double, Integer> cache = new HashMap<>();

    public TonalPalette(double hue, double chroma) {
        this.hue = hue;
        this.chroma = chroma;
    }

    public synchronized int tone(double tone) {
        Integer argb = cache.get(tone);
        if (argb == null) {
            argb = ColorPoint.fromHct(hue, chroma, tone).argb;
            cache.put(tone, argb);
        }
        return argb;
    }
}
