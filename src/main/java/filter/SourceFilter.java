// The app's pattern constants as named filter.SourceFilter: separator splits a stored group text into group names
// (commas and semicolons, ASCII or full-width, as BookSourceDao splits them).
package filter;

import kotlin.text.Regex;

public final class SourceFilter {
    public static final Regex separator = new Regex("[,;\uff0c\uff1b]");

    private SourceFilter() {
    }
}
