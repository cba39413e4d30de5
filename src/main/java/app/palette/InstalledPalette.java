package app.palette;

import android.content.res.loader.ResourcesLoader;

/**
 * An installed app palette: its {@link AppSchemeColors} and the
 * {@link ResourcesLoader} that goes with it.
 *
 * <p>{@link #equals}/{@link #hashCode} cover both the scheme and the loader.
 */
public final class InstalledPalette {

    public final AppSchemeColors scheme;
    public final ResourcesLoader loader;

    /**
     * Neither argument is checked. Both must be non-null, because equals and hashCode dereference
     * them and would throw NullPointerException.
     */
    public InstalledPalette(final AppSchemeColors scheme, final ResourcesLoader loader) {
        this.scheme = scheme;
        this.loader = loader;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstalledPalette)) {
            return false;
        }
        final InstalledPalette that = (InstalledPalette) other;
        return scheme.equals(that.scheme) && loader.equals(that.loader);
    }

    @Override
    public int hashCode() {
        // Both parts are hashed, matching equals, so equal palettes always hash alike.
        return 31 * scheme.hashCode() + loader.hashCode();
    }

    @Override
    public String toString() {
        return "InstalledPalette(scheme=" + scheme + ", loader=" + loader + ")";
    }
}
