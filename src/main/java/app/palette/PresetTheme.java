/*
 * Immutable value pairing a theme id, a name resource and a seed colour, compared and hashed on
 * all three fields.
 */
package app.palette;

public final class PresetTheme {
    public final String id;
    public final int nameRes;
    public final int seed;

    public PresetTheme(final String id, final int nameRes, final int seed) {
        this.id = id;
        this.nameRes = nameRes;
        this.seed = seed;
    }

    /**
     * id must be non-null here and in hashCode, since both call methods on it; equal objects share
     * all three fields, so they also hash alike.
     */
    @Override public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PresetTheme)) return false;
        final PresetTheme other = (PresetTheme) o;
        return id.equals(other.id) && nameRes == other.nameRes && seed == other.seed;
    }

    @Override public final int hashCode() {
        int result = id.hashCode();
        result = result * 31 + Integer.hashCode(nameRes);
        result = result * 31 + Integer.hashCode(seed);
        return result;
    }

    @Override public final String toString() {
        return "PresetTheme(id=" + id + ", nameRes=" + nameRes + ", seed=" + seed + ")";
    }
}
