package app.search;

/**
 * The filter of entered text lists (FunctionDispatch[9], after [8] trims each entry): DEFAULT keeps an entry
 * that has any non-blank text.
 */
public final class SourceFilter {
    public static final SourceFilter DEFAULT = new SourceFilter();

    private SourceFilter() {
    }

    /** True when the text is kept: not null and not blank. */
    public Boolean filter(String text) {
        return text != null && !text.isBlank();
    }
}
