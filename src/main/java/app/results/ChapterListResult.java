package app.results;

/**
 * A cached result together with the key it was made for. AppTheme keeps its last colour scheme
 * (scheme) with the theme key (key) in one of these, replaced whole, so the two always match.
 */
public final class ChapterListResult {
    public final Object key;
    public final Object scheme;

    public ChapterListResult(Object key, Object scheme) {
        this.key = key;
        this.scheme = scheme;
    }
}
