/*
 * Holds one immutable set of colour role values as ints, together with an extra field, color, that
 * the constructor always copies from primary. Callers pass all 34 roles to the constructor by
 * position, and every field is final, so an instance never changes after construction. The equals,
 * hashCode and toString methods cover the 34 roles in the same order but leave out color. Because
 * color always equals primary, leaving it out changes no result. The two accessors at the end pick
 * two of the surface container roles to use as the resting and pressed colours of items on the
 * surface.
 */
package app.palette;

/**
 * The scheme colour role values of an app palette, as ints.
 */
public final class AppSchemeColors {
    /**
     * The primary role is stored twice: once here and once in color below. Both are set from the
     * same constructor argument, so they cannot differ.
     */
    public final int primary;
    public final int onPrimary;
    public final int primaryContainer;
    public final int onPrimaryContainer;

    public final int secondary;
    public final int onSecondary;
    public final int secondaryContainer;
    public final int onSecondaryContainer;

    public final int tertiary;
    public final int onTertiary;
    public final int tertiaryContainer;
    public final int onTertiaryContainer;

    public final int error;
    public final int onError;
    public final int errorContainer;
    public final int onErrorContainer;

    public final int outline;
    public final int outlineVariant;

    public final int inversePrimary;
    public final int inverseSurface;
    public final int inverseOnSurface;

    public final int background;
    public final int onBackground;
    public final int surface;
    public final int onSurface;
    public final int surfaceVariant;
    public final int onSurfaceVariant;

    /**
     * Of the seven surface container roles, getNormalColor reads surfaceContainer and
     * getPressedColor reads surfaceContainerHighest. If you change either of these fields, the
     * item states that use those accessors change as well.
     */
    public final int surfaceContainerLowest;
    public final int surfaceContainerLow;
    public final int surfaceContainer;
    public final int surfaceContainerHigh;
    public final int surfaceContainerHighest;
    public final int surfaceBright;
    public final int surfaceDim;

    /** The accent colour as dialog tinting reads it (ThemeUpdater): the primary role. */
    public final int color;

    /**
     * Every parameter is an int that is matched only by position, and none of them is checked. If
     * two arguments are swapped, for example onPrimary and primaryContainer, the code still
     * compiles and simply stores the wrong roles. A new role must be added here, as a field, and
     * in equals, hashCode and toString, or equal schemes could hash differently or print
     * incompletely.
     */
    public AppSchemeColors(
            final int primary,
            final int onPrimary,
            final int primaryContainer,
            final int onPrimaryContainer,
            final int secondary,
            final int onSecondary,
            final int secondaryContainer,
            final int onSecondaryContainer,
            final int tertiary,
            final int onTertiary,
            final int tertiaryContainer,
            final int onTertiaryContainer,
            final int error,
            final int onError,
            final int errorContainer,
            final int onErrorContainer,
            final int outline,
            final int outlineVariant,
            final int inversePrimary,
            final int inverseSurface,
            final int inverseOnSurface,
            final int background,
            final int onBackground,
            final int surface,
            final int onSurface,
            final int surfaceVariant,
            final int onSurfaceVariant,
            final int surfaceContainerLowest,
            final int surfaceContainerLow,
            final int surfaceContainer,
            final int surfaceContainerHigh,
            final int surfaceContainerHighest,
            final int surfaceBright,
            final int surfaceDim) {
        // Assignment order does not matter, because each field is written exactly once from its
        // own parameter. The one exception is color, which also reads the primary parameter.
        this.primary = primary;
        // color is taken from the primary parameter, not from a separate argument, so color ==
        // primary holds for every instance. This is why equals, hashCode and toString can ignore
        // color without two instances that compare equal having different values for it.
        this.color = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.outline = outline;
        this.outlineVariant = outlineVariant;
        this.inversePrimary = inversePrimary;
        this.inverseSurface = inverseSurface;
        this.inverseOnSurface = inverseOnSurface;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.surfaceContainerLowest = surfaceContainerLowest;
        this.surfaceContainerLow = surfaceContainerLow;
        this.surfaceContainer = surfaceContainer;
        this.surfaceContainerHigh = surfaceContainerHigh;
        this.surfaceContainerHighest = surfaceContainerHighest;
        this.surfaceBright = surfaceBright;
        this.surfaceDim = surfaceDim;
    }

    @Override
    public boolean equals(final Object other) {
        // Returning on identity first skips the 34 field comparisons when an instance is compared
        // with itself.
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false instead of throwing. The
        // class is final, so no subclass can make the comparison asymmetric.
        if (!(other instanceof AppSchemeColors)) return false;
        final AppSchemeColors that = (AppSchemeColors) other;
        // All 34 roles are compared with plain int equality in declaration order, and the first
        // mismatch ends the check. color is not compared, because it always matches primary.
        return primary == that.primary
                && onPrimary == that.onPrimary
                && primaryContainer == that.primaryContainer
                && onPrimaryContainer == that.onPrimaryContainer
                && secondary == that.secondary
                && onSecondary == that.onSecondary
                && secondaryContainer == that.secondaryContainer
                && onSecondaryContainer == that.onSecondaryContainer
                && tertiary == that.tertiary
                && onTertiary == that.onTertiary
                && tertiaryContainer == that.tertiaryContainer
                && onTertiaryContainer == that.onTertiaryContainer
                && error == that.error
                && onError == that.onError
                && errorContainer == that.errorContainer
                && onErrorContainer == that.onErrorContainer
                && outline == that.outline
                && outlineVariant == that.outlineVariant
                && inversePrimary == that.inversePrimary
                && inverseSurface == that.inverseSurface
                && inverseOnSurface == that.inverseOnSurface
                && background == that.background
                && onBackground == that.onBackground
                && surface == that.surface
                && onSurface == that.onSurface
                && surfaceVariant == that.surfaceVariant
                && onSurfaceVariant == that.onSurfaceVariant
                && surfaceContainerLowest == that.surfaceContainerLowest
                && surfaceContainerLow == that.surfaceContainerLow
                && surfaceContainer == that.surfaceContainer
                && surfaceContainerHigh == that.surfaceContainerHigh
                && surfaceContainerHighest == that.surfaceContainerHighest
                && surfaceBright == that.surfaceBright
                && surfaceDim == that.surfaceDim;
    }

    /**
     * The hash covers the same 34 roles that equals compares, so instances that are equal always
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        // Integer.hashCode returns the int unchanged, so the hash is a base-31 polynomial over the
        // role values. Multiplication may overflow, but it wraps silently, which is acceptable for
        // a hash.
        int result = Integer.hashCode(primary);
        // Worked example: if primary is 2 and onPrimary is 3, result is 2 after the previous line
        // and 31 * 2 + 3 = 65 after this one. Each later line folds in the next role in the same
        // way.
        result = 31 * result + Integer.hashCode(onPrimary);
        result = 31 * result + Integer.hashCode(primaryContainer);
        result = 31 * result + Integer.hashCode(onPrimaryContainer);
        result = 31 * result + Integer.hashCode(secondary);
        result = 31 * result + Integer.hashCode(onSecondary);
        result = 31 * result + Integer.hashCode(secondaryContainer);
        result = 31 * result + Integer.hashCode(onSecondaryContainer);
        result = 31 * result + Integer.hashCode(tertiary);
        result = 31 * result + Integer.hashCode(onTertiary);
        result = 31 * result + Integer.hashCode(tertiaryContainer);
        result = 31 * result + Integer.hashCode(onTertiaryContainer);
        result = 31 * result + Integer.hashCode(error);
        result = 31 * result + Integer.hashCode(onError);
        result = 31 * result + Integer.hashCode(errorContainer);
        result = 31 * result + Integer.hashCode(onErrorContainer);
        result = 31 * result + Integer.hashCode(outline);
        result = 31 * result + Integer.hashCode(outlineVariant);
        result = 31 * result + Integer.hashCode(inversePrimary);
        result = 31 * result + Integer.hashCode(inverseSurface);
        result = 31 * result + Integer.hashCode(inverseOnSurface);
        result = 31 * result + Integer.hashCode(background);
        result = 31 * result + Integer.hashCode(onBackground);
        result = 31 * result + Integer.hashCode(surface);
        result = 31 * result + Integer.hashCode(onSurface);
        result = 31 * result + Integer.hashCode(surfaceVariant);
        result = 31 * result + Integer.hashCode(onSurfaceVariant);
        result = 31 * result + Integer.hashCode(surfaceContainerLowest);
        result = 31 * result + Integer.hashCode(surfaceContainerLow);
        result = 31 * result + Integer.hashCode(surfaceContainer);
        result = 31 * result + Integer.hashCode(surfaceContainerHigh);
        result = 31 * result + Integer.hashCode(surfaceContainerHighest);
        result = 31 * result + Integer.hashCode(surfaceBright);
        // The order of these lines matters. Swapping two roles, for example surfaceBright and
        // surfaceDim, would give a different hash for the same colours.
        result = 31 * result + Integer.hashCode(surfaceDim);
        return result;
    }

    @Override
    public String toString() {
        // Each role is printed by int concatenation, so it appears in decimal, and any colour int
        // with the top bit set prints as negative. For example, 0xFF000000 prints as -16777216.
        // color is not printed, because its value is already shown as primary.
        return "AppSchemeColors(primary=" + primary
                + ", onPrimary=" + onPrimary
                + ", primaryContainer=" + primaryContainer
                + ", onPrimaryContainer=" + onPrimaryContainer
                + ", secondary=" + secondary
                + ", onSecondary=" + onSecondary
                + ", secondaryContainer=" + secondaryContainer
                + ", onSecondaryContainer=" + onSecondaryContainer
                + ", tertiary=" + tertiary
                + ", onTertiary=" + onTertiary
                + ", tertiaryContainer=" + tertiaryContainer
                + ", onTertiaryContainer=" + onTertiaryContainer
                + ", error=" + error
                + ", onError=" + onError
                + ", errorContainer=" + errorContainer
                + ", onErrorContainer=" + onErrorContainer
                + ", outline=" + outline
                + ", outlineVariant=" + outlineVariant
                + ", inversePrimary=" + inversePrimary
                + ", inverseSurface=" + inverseSurface
                + ", inverseOnSurface=" + inverseOnSurface
                + ", background=" + background
                + ", onBackground=" + onBackground
                + ", surface=" + surface
                + ", onSurface=" + onSurface
                + ", surfaceVariant=" + surfaceVariant
                + ", onSurfaceVariant=" + onSurfaceVariant
                + ", surfaceContainerLowest=" + surfaceContainerLowest
                + ", surfaceContainerLow=" + surfaceContainerLow
                + ", surfaceContainer=" + surfaceContainer
                + ", surfaceContainerHigh=" + surfaceContainerHigh
                + ", surfaceContainerHighest=" + surfaceContainerHighest
                + ", surfaceBright=" + surfaceBright
                + ", surfaceDim=" + surfaceDim
                + ")";
    }

    /** The colour of a pressed item on the surface. */
    public int getPressedColor() {
        // When pressed, an item uses the highest surface container role. If a scheme gives
        // surfaceContainerHighest the same value as surfaceContainer, the pressed state looks the
        // same as the resting state.
        return surfaceContainerHighest;
    }

    /** The colour of an item at rest on the surface. */
    public int getNormalColor() {
        // At rest, an item uses the plain surfaceContainer role, which is the baseline that
        // getPressedColor is contrasted against.
        return surfaceContainer;
    }
}
