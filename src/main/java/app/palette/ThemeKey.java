/*
 * Immutable value key of seed, anchor, dark-mode and e-ink flags; AppTheme.currentScheme compares
 * it with equals to decide whether its cached scheme can be reused.
 */
package app.palette;

import app.export.ResourceUtils;
import app.hash.HashCodeUtils;

public final class ThemeKey {
    public final int seed;
    public final boolean isDark;
    public final int anchor;
    public final boolean isEInk;

    /**
     * Arguments run seed, anchor, isDark, isEInk, unlike the field order; currentScheme passes the
     * accent as seed and the background as anchor.
     */
    public ThemeKey(final int seed, final int anchor, final boolean isDark, final boolean isEInk) {
        this.seed = seed;
        this.isDark = isDark;
        this.anchor = anchor;
        this.isEInk = isEInk;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeKey)) {
            return false;
        }
        final ThemeKey themeKey = (ThemeKey)o;
        return this.seed == themeKey.seed && this.isDark == themeKey.isDark && this.anchor == themeKey.anchor && this.isEInk == themeKey.isEInk;
    }

    @Override
    public final int hashCode() {
        // Mixes all four fields, so keys that are equal under equals always hash alike.
        return Boolean.hashCode(this.isEInk) + HashCodeUtils.combineHash(this.anchor, ResourceUtils.hashBoolean(Integer.hashCode(this.seed) * 31, 31, this.isDark), 31);
    }

    @Override
    public final String toString() {
        return "Key(seed=" + this.seed + ", isDark=" + this.isDark + ", anchor=" + this.anchor + ", isEInk=" + this.isEInk + ")";
    }
}
