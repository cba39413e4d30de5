/*
 * Builds and caches the app's colour scheme from a seed colour and a background colour, reading
 * both from the "app_themes" preferences with theme attributes as fallbacks. currentScheme packs
 * accent, background, dark mode and e-ink into a ThemeKey and returns the cached scheme when the
 * key matches; otherwise it calls buildScheme and stores the result. buildScheme resolves the
 * accent, error, outline and inverse roles through ColorSpec objects against the seed. It derives
 * the background-based roles from the background colour's hue and chroma via hctColorAtTone and
 * hctColorWithToneOffset. E-ink mode skips all of this and returns one fixed palette.
 */
package app.palette;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.moread.reader.R;

import app.color.ColorPoint;
import app.color.ColorSpec;
import app.color.ColorUtils;
import app.color.ContrastLevels;
import app.color.FixedTone;
import app.color.FixedToneSource;
import app.color.SchemeInput;
import app.color.ViewingConditions;
import app.context.AppContextHolder;
import app.delegate.ClampUtils;
import app.lang.ObjectsUtils;
import app.results.ChapterListResult;
import app.schemes.AppLogger;
import app.settings.ThemeSettings;
import app.tones.ToneSource;

public final class AppTheme {
    /**
     * Holds the last built scheme together with the ThemeKey it was built for; it is volatile so a
     * scheme stored by one thread is visible to threads later reading it in currentScheme.
     */
    public static volatile ChapterListResult cachedScheme;

    /**
     * Returns the stored "accent_color" preference. When none is stored, it returns the theme's
     * colorAccent attribute, and when that lookup throws, the hard-coded default parsed below.
     */
    public static int accentColor(final Context context) {
        final SharedPreferences preferences = getPreferences(context);
        int int1 = Color.parseColor("#263238");
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[] { R.attr.colorAccent });
        try {
            // Any exception here is swallowed so int1 keeps its default, and the finally block
            // still recycles the TypedArray on both paths.
            int1 = obtainStyledAttributes.getColor(0, int1);
        }
        catch (final Exception ex) {}
        finally {
            obtainStyledAttributes.recycle();
        }
        return preferences.getInt("accent_color", int1);
    }

    /**
     * Resolves a background colour from the seed through a ColorSpec built on two FixedTone
     * sources. It then builds the full scheme with that colour as the contrast colour and with
     * primary resolved from its spec rather than taken from the seed.
     */
    public static AppSchemeColors backgroundScheme(final int seedColor, final boolean isDark, final boolean isEInk) {
        if (isEInk) {
            return fallbackScheme();
        }
        final SchemeInput schemeInput = new SchemeInput(new ColorPoint(seedColor), isDark);
        // isEInk is passed as false because the e-ink case has already returned above.
        return buildScheme(seedColor, new ColorSpec("background", new FixedTone(10), new FixedTone(11), true, null, null, null).resolve(schemeInput), isDark, false, false);
    }

    /**
     * Returns the stored "backgroundColor" preference, else the colour of the theme attribute
     * requested below. The result is 0 (fully transparent black as ARGB) when the attribute has no
     * colour or the lookup throws.
     */
    public static int backgroundColor(final Context context) {
        final SharedPreferences preferences = getPreferences(context);
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[] { 16842801 });
        int color = 0;
        try {
            color = obtainStyledAttributes.getColor(0, 0);
        }
        catch (final Exception ex) {}
        finally {
            obtainStyledAttributes.recycle();
        }
        return preferences.getInt("backgroundColor", color);
    }

    /**
     * Uses the same theme attribute and default as backgroundColor but reads the
     * "bottomBackground" key, so this value is stored independently of backgroundColor.
     */
    public static int bottomBackgroundColor(final Context context) {
        final SharedPreferences preferences = getPreferences(context);
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[] { 16842801 });
        int color = 0;
        try {
            color = obtainStyledAttributes.getColor(0, 0);
        }
        catch (final Exception ex) {}
        finally {
            obtainStyledAttributes.recycle();
        }
        return preferences.getInt("bottomBackground", color);
    }

    /**
     * Accent, error, outline and inverse roles come from specs resolved against a SchemeInput made
     * from the seed and isDark. The background roles come from contrastColor, which is used
     * unchanged for both the background and the surface slots of the result. With useSeedAsPrimary
     * the seed becomes primary as is, and onPrimary is chosen between black and white instead of
     * resolved from a spec.
     */
    public static AppSchemeColors buildScheme(final int seedColor, final int contrastColor, final boolean isDark, final boolean isEInk, final boolean useSeedAsPrimary) {
        if (isEInk) {
            return fallbackScheme();
        }
        final ColorPoint colorPoint = new ColorPoint(seedColor);
        final SchemeInput schemeInput = new SchemeInput(colorPoint, isDark);
        // The shared spec set supplies the primary, secondary, tertiary and error specs and their
        // container specs; the on-colours, outlines and inverse roles are built inline below.
        final AppLogger specs = JsonUtils.logger;
        int primary;
        if (useSeedAsPrimary) {
            primary = seedColor;
        }
        else {
            primary = specs.primarySpec().resolve(schemeInput);
        }
        int onPrimary;
        if (useSeedAsPrimary) {
            // Pick black or white, whichever contrasts more with the seed color
            final double relativeLuminance = relativeLuminance(-16777216);
            final double relativeLuminance2 = relativeLuminance(seedColor);
            // Contrast ratio is (lighter + 0.05) / (darker + 0.05). For a white seed, luminance 1
            // against black's 0 gives 1.05 / 0.05 = 21, and against white gives 1, so black is
            // picked. A tie also picks black because the test uses >=.
            final double n3 = (Math.max(relativeLuminance, relativeLuminance2) + 0.05) / (Math.min(relativeLuminance, relativeLuminance2) + 0.05);
            final double relativeLuminance3 = relativeLuminance(-1);
            final double relativeLuminance4 = relativeLuminance(seedColor);
            if (n3 >= (Math.max(relativeLuminance3, relativeLuminance4) + 0.05) / (Math.min(relativeLuminance3, relativeLuminance4) + 0.05)) {
                onPrimary = -16777216;
            }
            else {
                onPrimary = -1;
            }
        }
        else {
            // Each spec passes a name, two tone sources, a flag, a background source, four
            // contrast ratios and a null. On-colours for filled roles use the ratios 4.5, 7.0,
            // 11.0 and 21.0, while the container on-colours below use the lower set 3.0 to 11.0.
            onPrimary = new ColorSpec("on_primary", new ToneSource(18), new ToneSource(19), false, new ToneSource(20), new ContrastLevels(4.5, 7.0, 11.0, 21.0), null).resolve(schemeInput);
        }
        final int primaryContainer = specs.primaryContainerSpec().resolve(schemeInput);
        final int onPrimaryContainer = new ColorSpec("on_primary_container", new ToneSource(28), new ToneSource(29), false, new FixedToneSource(0), new ContrastLevels(3.0, 4.5, 7.0, 11.0), null).resolve(schemeInput);
        final int secondary = specs.secondarySpec().resolve(schemeInput);
        final int onSecondary = new ColorSpec("on_secondary", new FixedToneSource(3), new FixedToneSource(4), false, new FixedToneSource(6), new ContrastLevels(4.5, 7.0, 11.0, 21.0), null).resolve(schemeInput);
        final int secondaryContainer = specs.secondaryContainerSpec().resolve(schemeInput);
        final int onSecondaryContainer = new ColorSpec("on_secondary_container", new FixedToneSource(18), new FixedToneSource(19), false, new FixedToneSource(20), new ContrastLevels(3.0, 4.5, 7.0, 11.0), null).resolve(schemeInput);
        final int tertiary = specs.tertiarySpec().resolve(schemeInput);
        final int onTertiary = new ColorSpec("on_tertiary", new ToneSource(14), new ToneSource(25), false, new FixedToneSource(5), new ContrastLevels(4.5, 7.0, 11.0, 21.0), null).resolve(schemeInput);
        final int tertiaryContainer = specs.tertiaryContainerSpec().resolve(schemeInput);
        final int onTertiaryContainer = new ColorSpec("on_tertiary_container", new FixedToneSource(14), new FixedToneSource(16), false, new FixedToneSource(17), new ContrastLevels(3.0, 4.5, 7.0, 11.0), null).resolve(schemeInput);
        final int error = specs.errorSpec().resolve(schemeInput);
        final int onError = new ColorSpec("on_error", new ToneSource(24), new ToneSource(26), false, new ToneSource(27), new ContrastLevels(4.5, 7.0, 11.0, 21.0), null).resolve(schemeInput);
        final int errorContainer = specs.errorContainerSpec().resolve(schemeInput);
        final int onErrorContainer = new ColorSpec("on_error_container", new FixedToneSource(26), new FixedToneSource(27), false, new FixedToneSource(28), new ContrastLevels(3.0, 4.5, 7.0, 11.0), null).resolve(schemeInput);
        // The outline roles pass the weakest ratio sets, with outline_variant going as low as 1.0.
        final int outline = new ColorSpec("outline", new FixedToneSource(9), new FixedToneSource(10), false, new ToneSource(17), new ContrastLevels(1.5, 3.0, 4.5, 7.0), null).resolve(schemeInput);
        final int outlineVariant = new ColorSpec("outline_variant", new ToneSource(15), new ToneSource(16), false, new ToneSource(17), new ContrastLevels(1.0, 1.0, 3.0, 4.5), null).resolve(schemeInput);
        final int inversePrimary = new ColorSpec("inverse_primary", new ToneSource(21), new ToneSource(22), false, new ToneSource(23), new ContrastLevels(3.0, 4.5, 7.0, 7.0), null).resolve(schemeInput);
        // inverse_surface passes null for both its background source and its contrast levels, so
        // it depends only on its two tone sources.
        final int inverseSurface = new ColorSpec("inverse_surface", new FixedToneSource(23), new FixedToneSource(24), false, null, null, null).resolve(schemeInput);
        final int inverseOnSurface = new ColorSpec("inverse_on_surface", new FixedToneSource(11), new FixedToneSource(12), false, new FixedToneSource(13), new ContrastLevels(4.5, 7.0, 11.0, 21.0), null).resolve(schemeInput);
        // Surface colors are derived from the background color
        final int onBackground = hctColorAtTone(isDark ? 90.0 : 10.0, contrastColor);
        final int onSurface = hctColorAtTone(isDark ? 90.0 : 10.0, contrastColor);
        // Container roles shift the background's own tone instead of fixing it, so they follow a
        // user-chosen background. In dark mode most offsets are positive (surfaceContainerHighest
        // is tone + 16) and in light mode negative (tone − 8). surfaceContainerLowest moves the
        // other way, −2 in dark and +2 in light.
        final int surfaceVariant = hctColorWithToneOffset(isDark ? 24.0 : -8.0, contrastColor);
        final int onSurfaceVariant = hctColorAtTone(isDark ? 80.0 : 30.0, contrastColor);
        final int surfaceContainerLowest = hctColorWithToneOffset(isDark ? -2.0 : 2.0, contrastColor);
        final int surfaceContainerLow = hctColorWithToneOffset(isDark ? 4.0 : -2.0, contrastColor);
        final int surfaceContainer = hctColorWithToneOffset(isDark ? 6.0 : -4.0, contrastColor);
        final int surfaceContainerHigh = hctColorWithToneOffset(isDark ? 11.0 : -6.0, contrastColor);
        final int surfaceContainerHighest = hctColorWithToneOffset(isDark ? 16.0 : -8.0, contrastColor);
        // surfaceBright and surfaceDim use absolute tones, so the background's own tone has no
        // effect on them.
        final int surfaceBright = hctColorAtTone(!isDark ? 98.0 : 24.0, contrastColor);
        final int surfaceDim = hctColorAtTone(!isDark ? 87.0 : 6.0, contrastColor);
        // This passes 34 values whose order must match the AppSchemeColors constructor;
        // contrastColor appears twice, in the background and surface positions.
        return new AppSchemeColors(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, inversePrimary, inverseSurface, inverseOnSurface, contrastColor, onBackground, contrastColor, onSurface, surfaceVariant, onSurfaceVariant, surfaceContainerLowest, surfaceContainerLow, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceBright, surfaceDim);
    }

    /**
     * Computes relative luminance in 0..1 from the sRGB channels as defined by WCAG, ignoring
     * alpha. Black gives 0, and white gives 0.2126 + 0.7152 + 0.0722 = 1.
     */
    public static final double relativeLuminance(final int n) {
        return linearizeChannel(n >> 16 & 0xFF) * 0.2126 + linearizeChannel(n >> 8 & 0xFF) * 0.7152 + linearizeChannel(n & 0xFF) * 0.0722;
    }

    /**
     * Maps a 0..255 channel to linear light. For example, 10 gives 10/255 ≈ 0.0392, which is below
     * the 0.03928 cut, so the result is 0.0392 / 12.92 ≈ 0.0030. Larger values use the power
     * curve, and 255 gives exactly 1.
     */
    public static final double linearizeChannel(final int n) {
        final double n2 = n / 255.0;
        if (n2 <= 0.03928) {
            return n2 / 12.92;
        }
        return Math.pow((n2 + 0.055) / 1.055, 2.4);
    }

    /**
     * Returns the palette used whenever e-ink is on, regardless of seed, background or dark mode.
     * Only three colour values appear in it, two of them opaque black and white.
     */
    public static AppSchemeColors fallbackScheme() {
        return new AppSchemeColors(-16777216, -1, -1315861, -16777216, -16777216, -1, -1315861, -16777216, -16777216, -1, -1315861, -16777216, -16777216, -1, -1315861, -16777216, -16777216, -16777216, -1, -16777216, -1, -1, -16777216, -1, -16777216, -1315861, -16777216, -1, -1315861, -1315861, -1315861, -1315861, -1, -1315861);
    }

    /**
     * Returns the cached scheme when its key matches the current accent, background, dark-mode and
     * e-ink values. Otherwise it builds a scheme with the accent as primary and the stored
     * background as contrast colour and caches it. Two threads that miss at the same time each
     * build a scheme, and whichever stores last stays cached.
     */
    public static AppSchemeColors currentScheme() {
        final int sheetState = SheetState.current;
        final int accentColor = accentColor(AppContextHolder.getContext());
        final ThemeSettings instance = ThemeSettings.INSTANCE;
        final boolean darkMode = ThemeSettings.isDarkMode();
        final int backgroundColor = backgroundColor(AppContextHolder.getContext());
        final boolean eInk = ThemeSettings.eInk;
        final ThemeKey key = new ThemeKey(accentColor, backgroundColor, darkMode, eInk);
        // The volatile field is read once so that the key check and the returned scheme come from
        // the same cached pair.
        final ChapterListResult chapterListResult = AppTheme.cachedScheme;
        if (chapterListResult != null && ObjectsUtils.equal(chapterListResult.key, key)) {
            return (AppSchemeColors)chapterListResult.scheme;
        }
        final AppSchemeColors buildScheme = buildScheme(accentColor, backgroundColor, darkMode, eInk, true);
        AppTheme.cachedScheme = new ChapterListResult(key, buildScheme);
        return buildScheme;
    }

    /**
     * Alias of currentScheme, sharing its cache.
     */
    public static AppSchemeColors current() { return currentScheme(); }

    /** The current scheme, read for its pressed and normal surface colours. */
    public static AppSchemeColors colors() { return currentScheme(); }

    /** The surface colour that lists are drawn on in the context's theme. */
    public static int surfaceFor(final Context context) {
        // Unlike currentScheme, this derives the background from the accent via backgroundScheme
        // instead of reading the stored background. It is not cached, so every call builds a full
        // scheme.
        return getScheme(accentColor(context), ThemeSettings.isDarkMode(), ThemeSettings.eInk).surface;
    }

    /**
     * Alias of accentColor.
     */
    public static int resolveSeedColor(final Context context) { return accentColor(context); }

    /**
     * Alias of backgroundScheme.
     */
    public static AppSchemeColors getScheme(final int seedColor, final boolean isDark, final boolean isEInk) { return backgroundScheme(seedColor, isDark, isEInk); }

    /**
     * All stored theme colours live in the "app_themes" preferences file, opened with mode 0
     * (private).
     */
    public static SharedPreferences getPreferences(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("app_themes", 0);
        return sharedPreferences;
    }

    /**
     * Uses the same lookup order as accentColor, but under "primary_color", with the theme's
     * colorPrimary attribute and its own parsed default.
     */
    public static int primaryColor(final Context context) {
        final SharedPreferences preferences = getPreferences(context);
        int int1 = Color.parseColor("#455A64");
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[] { R.attr.colorPrimary });
        try {
            int1 = obtainStyledAttributes.getColor(0, int1);
        }
        catch (final Exception ex) {}
        finally {
            obtainStyledAttributes.recycle();
        }
        return preferences.getInt("primary_color", int1);
    }

    // Converts the color to CAM16 hue and chroma and returns it with its tone shifted by the given offset
    public static int hctColorWithToneOffset(final double toneOffset, final int argb) {
        // Computes tone as 116 · f(Y / 100) − 16 from the colour's Y value, adds the offset and
        // clamps the sum to 0..100. For example, a tone of 95 with offset +11 gives 106 and is
        // clamped to 100, while 95 − 8 gives 87.
        final ViewingConditions conditions = ViewingConditions.DEFAULT;
        final int blue = argb & 0xFF;
        final double linearRed = ColorUtils.linearize((0xFF0000 & argb) >> 16);
        final double linearGreen = ColorUtils.linearize((0xFF00 & argb) >> 8);
        final double linearBlue = ColorUtils.linearize(blue);
        // Linear sRGB to XYZ
        final double x = 0.18051042 * linearBlue + (0.35762064 * linearGreen + 0.41233895 * linearRed);
        final double y = 0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed);
        final double z = linearBlue * 0.95034478 + (linearGreen * 0.11916382 + linearRed * 0.01932141);
        final double[][] coneMatrix = ColorUtils.coneMatrix;
        final double[] coneRow0 = coneMatrix[0];
        final double coneRed = coneRow0[2] * z + (coneRow0[1] * y + coneRow0[0] * x);
        final double[] coneRow1 = coneMatrix[1];
        final double coneGreen = coneRow1[2] * z + (coneRow1[1] * y + coneRow1[0] * x);
        final double[] coneRow2 = coneMatrix[2];
        final double coneBlue = z * coneRow2[2] + (y * coneRow2[1] + x * coneRow2[0]);
        final double[] rgbD = conditions.rgbD;
        final double colorfulness = conditions.colorfulness;
        final double discount = conditions.discount;
        final double aw = conditions.aw;
        final double redD = rgbD[0] * coneRed;
        final double greenD = rgbD[1] * coneGreen;
        final double blueD = rgbD[2] * coneBlue;
        final double fl = conditions.fl;
        // This is the post-adaptation compression step. Each adapted cone value is scaled by the
        // adaptation factor fl and raised to 0.42 on its magnitude, and the lines below restore
        // its sign so negative responses stay negative.
        final double redAF = Math.pow(Math.abs(redD) * fl / 100.0, 0.42);
        final double greenAF = Math.pow(Math.abs(greenD) * fl / 100.0, 0.42);
        final double blueAF = Math.pow(Math.abs(blueD) * fl / 100.0, 0.42);
        final double redA = Math.signum(redD) * 400.0 * redAF / (redAF + 27.13);
        final double greenA = Math.signum(greenD) * 400.0 * greenAF / (greenAF + 27.13);
        final double blueA = Math.signum(blueD) * 400.0 * blueAF / (blueAF + 27.13);
        // These are the red–green (a) and yellow–blue (b) opponent dimensions; their angle gives
        // hue and their length feeds chroma.
        final double opponentA = (-12.0 * greenA + redA * 11.0 + blueA) / 11.0;
        final double opponentB = (redA + greenA - blueA * 2.0) / 9.0;
        final double greenScaled = greenA * 20.0;
        final double u = (21.0 * blueA + (redA * 20.0 + greenScaled)) / 20.0;
        final double p2 = (redA * 40.0 + greenScaled + blueA) / 20.0;
        // atan2 returns −180..180 degrees, so negative angles are wrapped into 0..360; for
        // example, −30 becomes 330.
        double hue = Math.toDegrees(Math.atan2(opponentB, opponentA));
        if (hue < 0.0) {
            hue += 360.0;
        }
        else if (hue >= 360.0) {
            hue -= 360.0;
        }
        final double radians = Math.toRadians(hue);
        // j is lightness relative to the white point aw on a 0..1 scale (J / 100), and its square
        // root scales chroma below.
        final double j = Math.pow(p2 * conditions.nbb / aw, conditions.expC * discount) * 100.0 / 100.0;
        Math.sqrt(j);
        final double awPlus4 = aw + 4.0;
        // This is the hue eccentricity factor; hues below 20.14 degrees are raised by 360 before
        // the cosine so that the factor is continuous across 0.
        final double eHue = (Math.cos(Math.toRadians(hue < 20.14 ? hue + 360.0 : hue) + 2.0) + 3.8) * 0.25 * 3846.153846153846 * conditions.nc * conditions.ncb;
        final double t = Math.hypot(opponentA, opponentB) * eHue / (u + 0.305);
        final double alphaFactor = Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73);
        final double alpha = Math.pow(t, 0.9) * alphaFactor;
        // Because chroma is alpha times the square root of j, the same opponent magnitude yields
        // less chroma on a darker colour.
        final double chroma = Math.sqrt(j) * alpha;
        Math.sqrt(alpha * discount / awPlus4);
        Math.log1p(colorfulness * chroma * 0.0228);
        Math.cos(radians);
        Math.sin(radians);
        return ColorPoint.fromHct(hue, chroma, ClampUtils.clamp(ColorUtils.labF(ColorUtils.rgbToXyz(new double[] { ColorUtils.linearize(argb >> 16 & 0xFF), ColorUtils.linearize(argb >> 8 & 0xFF), ColorUtils.linearize(blue) }, ColorUtils.rgbToXyzMatrix)[1] / 100.0) * 116.0 - 16.0 + toneOffset, 0.0, 100.0)).argb;
    }

    // Converts the color to CAM16 hue and chroma and returns it at the given tone
    public static int hctColorAtTone(final double tone, final int argb) {
        // Uses the same hue and chroma computation as hctColorWithToneOffset, but discards the
        // colour's own tone and uses the tone argument exactly as given, without clamping.
        final ViewingConditions conditions = ViewingConditions.DEFAULT;
        final int blue = argb & 0xFF;
        final double linearRed = ColorUtils.linearize((0xFF0000 & argb) >> 16);
        final double linearGreen = ColorUtils.linearize((0xFF00 & argb) >> 8);
        final double linearBlue = ColorUtils.linearize(blue);
        // Linear sRGB to XYZ
        final double x = 0.18051042 * linearBlue + (0.35762064 * linearGreen + 0.41233895 * linearRed);
        final double y = 0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed);
        final double z = linearBlue * 0.95034478 + (linearGreen * 0.11916382 + linearRed * 0.01932141);
        final double[][] coneMatrix = ColorUtils.coneMatrix;
        final double[] coneRow0 = coneMatrix[0];
        final double coneRed = coneRow0[2] * z + (coneRow0[1] * y + coneRow0[0] * x);
        final double[] coneRow1 = coneMatrix[1];
        final double coneGreen = coneRow1[2] * z + (coneRow1[1] * y + coneRow1[0] * x);
        final double[] coneRow2 = coneMatrix[2];
        final double coneBlue = z * coneRow2[2] + (y * coneRow2[1] + x * coneRow2[0]);
        final double[] rgbD = conditions.rgbD;
        final double colorfulness = conditions.colorfulness;
        final double discount = conditions.discount;
        final double aw = conditions.aw;
        final double redD = rgbD[0] * coneRed;
        final double greenD = rgbD[1] * coneGreen;
        final double blueD = rgbD[2] * coneBlue;
        final double fl = conditions.fl;
        final double redAF = Math.pow(Math.abs(redD) * fl / 100.0, 0.42);
        final double greenAF = Math.pow(Math.abs(greenD) * fl / 100.0, 0.42);
        final double blueAF = Math.pow(Math.abs(blueD) * fl / 100.0, 0.42);
        final double redA = Math.signum(redD) * 400.0 * redAF / (redAF + 27.13);
        final double greenA = Math.signum(greenD) * 400.0 * greenAF / (greenAF + 27.13);
        final double blueA = Math.signum(blueD) * 400.0 * blueAF / (blueAF + 27.13);
        final double opponentA = (-12.0 * greenA + redA * 11.0 + blueA) / 11.0;
        final double opponentB = (redA + greenA - blueA * 2.0) / 9.0;
        final double greenScaled = greenA * 20.0;
        final double u = (21.0 * blueA + (redA * 20.0 + greenScaled)) / 20.0;
        final double p2 = (redA * 40.0 + greenScaled + blueA) / 20.0;
        double hue = Math.toDegrees(Math.atan2(opponentB, opponentA));
        if (hue < 0.0) {
            hue += 360.0;
        }
        else if (hue >= 360.0) {
            hue -= 360.0;
        }
        final double radians = Math.toRadians(hue);
        final double j = Math.pow(p2 * conditions.nbb / aw, conditions.expC * discount) * 100.0 / 100.0;
        Math.sqrt(j);
        final double awPlus4 = aw + 4.0;
        final double eHue = (Math.cos(Math.toRadians(hue < 20.14 ? hue + 360.0 : hue) + 2.0) + 3.8) * 0.25 * 3846.153846153846 * conditions.nc * conditions.ncb;
        final double t = Math.hypot(opponentA, opponentB) * eHue / (u + 0.305);
        final double alphaFactor = Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73);
        final double alpha = Math.pow(t, 0.9) * alphaFactor;
        final double chroma = Math.sqrt(j) * alpha;
        Math.sqrt(alpha * discount / awPlus4);
        Math.log1p(colorfulness * chroma * 0.0228);
        Math.cos(radians);
        Math.sin(radians);
        ColorUtils.labF(ColorUtils.rgbToXyz(new double[] { ColorUtils.linearize(argb >> 16 & 0xFF), ColorUtils.linearize(argb >> 8 & 0xFF), ColorUtils.linearize(blue) }, ColorUtils.rgbToXyzMatrix)[1] / 100.0);
        // The tone reaches fromHct unclamped; the callers in buildScheme pass tones between 6 and
        // 98.
        return ColorPoint.fromHct(hue, chroma, tone).argb;
    }
}
