// Stand-in for material-color-utilities' MaterialDynamicColors (2021 spec, tonal-spot scheme) under the
// renamed name app.schemes.AppLogger: the accent roles and their containers, the surfaces they are
// measured against, and the inverse surface.
package app.schemes;

import app.color.ColorSpec;
import app.color.ContrastLevels;
import app.color.SchemeInput;
import app.color.TonePair;

public final class AppLogger {
    private final ColorSpec surfaceBright = new ColorSpec("surface_bright", s -> s.neutralPalette,
            s -> s.isDark ? 24.0 : 98.0, true, null, null, null);
    private final ColorSpec surfaceDim = new ColorSpec("surface_dim", s -> s.neutralPalette,
            s -> s.isDark ? 6.0 : 87.0, true, null, null, null);
    private final ColorSpec inverseSurface = new ColorSpec("inverse_surface", s -> s.neutralPalette,
            s -> s.isDark ? 90.0 : 20.0, false, null, null, null);

    private final ColorSpec primary;
    private final ColorSpec primaryContainer;
    private final ColorSpec secondary;
    private final ColorSpec secondaryContainer;
    private final ColorSpec tertiary;
    private final ColorSpec tertiaryContainer;
    private final ColorSpec error;
    private final ColorSpec errorContainer;

    public AppLogger() {
        ColorSpec[] p = accent("primary", s -> s.primaryPalette);
        primary = p[0];
        primaryContainer = p[1];
        ColorSpec[] sc = accent("secondary", s -> s.secondaryPalette);
        secondary = sc[0];
        secondaryContainer = sc[1];
        ColorSpec[] t = accent("tertiary", s -> s.tertiaryPalette);
        tertiary = t[0];
        tertiaryContainer = t[1];
        ColorSpec[] e = accent("error", s -> s.errorPalette);
        error = e[0];
        errorContainer = e[1];
    }

    /**
     * A role (tone 40, or 80 when dark) and its container (tone 90, or 30 when dark), both over the
     * highest surface, kept 10 tones apart with the container nearer to the surface.
     */
    private ColorSpec[] accent(String name, java.util.function.Function<SchemeInput, ?> palette) {
        ColorSpec[] pair = new ColorSpec[2];
        java.util.function.Function<SchemeInput, TonePair> delta = s -> new TonePair(pair[1], pair[0], 10.0, true, false);
        pair[0] = new ColorSpec(name, palette, s -> s.isDark ? 80.0 : 40.0, true, this::highestSurface,
                new ContrastLevels(3.0, 4.5, 7.0, 7.0), delta);
        pair[1] = new ColorSpec(name + "_container", palette, s -> s.isDark ? 30.0 : 90.0, true, this::highestSurface,
                new ContrastLevels(1.0, 1.0, 3.0, 4.5), delta);
        return pair;
    }

    /** The surface farthest from the text: bright when dark, dim when light. */
    public ColorSpec highestSurface(SchemeInput scheme) {
        return scheme.isDark ? surfaceBright : surfaceDim;
    }

    public ColorSpec inverseSurfaceSpec() {
        return inverseSurface;
    }

    public ColorSpec primarySpec() {
        return primary;
    }

    public ColorSpec primaryContainerSpec() {
        return primaryContainer;
    }

    public ColorSpec secondarySpec() {
        return secondary;
    }

    public ColorSpec secondaryContainerSpec() {
        return secondaryContainer;
    }

    public ColorSpec tertiarySpec() {
        return tertiary;
    }

    public ColorSpec tertiaryContainerSpec() {
        return tertiaryContainer;
    }

    public ColorSpec errorSpec() {
        return error;
    }

    public ColorSpec errorContainerSpec() {
        return errorContainer;
    }
}
