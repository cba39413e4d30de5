// Stand-in for material-color-utilities' DynamicColor under the renamed name app.color.ColorSpec: a colour
// role resolved against a scheme (app.color.SchemeInput) from its palette and tone, moved as needed to
// reach its contrast against its background and to keep its distance from a paired role.
// palette gives a TonalPalette, tone a number, background another ColorSpec (or null).
package app.color;

import java.util.function.Function;

/**
 * Works out a colour role's tone in a scheme. getTone starts from the role's own tone and uses
 * foregroundTone to move it until it meets the background's contrast curve, which it always does
 * at negative contrast levels. It also spreads a tone-delta pair apart and moves tones out of 50
 * to 59. resolve then looks that tone up in the palette.
 */
public final class ColorSpec {
    public final String name;
    public final Function<SchemeInput, ?> palette;
    public final Function<SchemeInput, ?> tone;
    public final boolean isBackground;
    public final Function<SchemeInput, ?> background;
    public final ContrastLevels contrastCurve;
    public final Function<SchemeInput, TonePair> toneDeltaPair;

    public ColorSpec(String name, Function<SchemeInput, ?> palette, Function<SchemeInput, ?> tone, boolean isBackground,
            Function<SchemeInput, ?> background, ContrastLevels contrastCurve, Function<SchemeInput, TonePair> toneDeltaPair) {
        this.name = name;
        this.palette = palette;
        this.tone = tone;
        this.isBackground = isBackground;
        this.background = background;
        this.contrastCurve = contrastCurve;
        this.toneDeltaPair = toneDeltaPair;
    }

    /** The ARGB colour of this role in the scheme. */
    public int resolve(SchemeInput scheme) {
        // The library caches the resolved colour for each scheme, while this stub works it out
        // again on every call.
        return ((TonalPalette) palette.apply(scheme)).tone(getTone(scheme));
    }

    private double initialTone(SchemeInput scheme) {
        return ((Number) tone.apply(scheme)).doubleValue();
    }

    public double getTone(SchemeInput scheme) {
        boolean decreasingContrast = scheme.contrastLevel < 0;
        if (toneDeltaPair != null) {
            TonePair pair = toneDeltaPair.apply(scheme);
            double bgTone = ((ColorSpec) background.apply(scheme)).getTone(scheme);
            ColorSpec nearer = pair.nearer ? pair.roleA : pair.roleB;
            ColorSpec farther = pair.nearer ? pair.roleB : pair.roleA;
            boolean amNearer = name.equals(nearer.name);
            double expansionDir = scheme.isDark ? 1 : -1;
            double delta = pair.delta;
            double nContrast = nearer.contrastCurve.get(scheme.contrastLevel);
            double fContrast = farther.contrastCurve.get(scheme.contrastLevel);
            double nInitialTone = nearer.initialTone(scheme);
            double nTone = Contrast.ratioOfTones(bgTone, nInitialTone) >= nContrast ? nInitialTone : foregroundTone(bgTone, nContrast);
            double fInitialTone = farther.initialTone(scheme);
            double fTone = Contrast.ratioOfTones(bgTone, fInitialTone) >= fContrast ? fInitialTone : foregroundTone(bgTone, fContrast);
            if (decreasingContrast) {
                nTone = foregroundTone(bgTone, nContrast);
                fTone = foregroundTone(bgTone, fContrast);
            }
            if ((fTone - nTone) * expansionDir < delta) {
                fTone = clamp(nTone + delta * expansionDir);
                if ((fTone - nTone) * expansionDir < delta) {
                    nTone = clamp(fTone - delta * expansionDir);
                }
            }
            // Tones 50..59 are avoided: they contrast poorly with both black and white.
            if (50 <= nTone && nTone < 60) {
                if (expansionDir > 0) {
                    nTone = 60;
                    fTone = Math.max(fTone, nTone + delta * expansionDir);
                } else {
                    nTone = 49;
                    fTone = Math.min(fTone, nTone + delta * expansionDir);
                }
            } else if (50 <= fTone && fTone < 60) {
                if (pair.stayTogether) {
                    if (expansionDir > 0) {
                        nTone = 60;
                        fTone = Math.max(fTone, nTone + delta * expansionDir);
                    } else {
                        nTone = 49;
                        fTone = Math.min(fTone, nTone + delta * expansionDir);
                    }
                } else {
                    fTone = expansionDir > 0 ? 60 : 49;
                }
            }
            return amNearer ? nTone : fTone;
        }
        double answer = initialTone(scheme);
        if (background == null) {
            return answer;
        }
        // Only one background is weighed here, while the library also adjusts the tone against a
        // second background when a role has one.
        double bgTone = ((ColorSpec) background.apply(scheme)).getTone(scheme);
        double desiredRatio = contrastCurve.get(scheme.contrastLevel);
        if (Contrast.ratioOfTones(bgTone, answer) < desiredRatio || decreasingContrast) {
            answer = foregroundTone(bgTone, desiredRatio);
        }
        if (isBackground && 50 <= answer && answer < 60) {
            answer = Contrast.ratioOfTones(49, bgTone) >= desiredRatio ? 49 : 60;
        }
        return answer;
    }

    /** The tone nearest to reaching ratio against bgTone, lighter or darker as the background prefers. */
    public static double foregroundTone(double bgTone, double ratio) {
        double lighterTone = Contrast.lighterUnsafe(bgTone, ratio);
        double darkerTone = Contrast.darkerUnsafe(bgTone, ratio);
        double lighterRatio = Contrast.ratioOfTones(lighterTone, bgTone);
        double darkerRatio = Contrast.ratioOfTones(darkerTone, bgTone);
        if (Math.round(bgTone) < 60) {
            boolean negligibleDifference = Math.abs(lighterRatio - darkerRatio) < 0.1 && lighterRatio < ratio && darkerRatio < ratio;
            return lighterRatio >= ratio || lighterRatio >= darkerRatio || negligibleDifference ? lighterTone : darkerTone;
        }
        return darkerRatio >= ratio || darkerRatio >= lighterRatio ? darkerTone : lighterTone;
    }

    private static double clamp(double tone) {
        return Math.max(0.0, Math.min(100.0, tone));
    }
}
