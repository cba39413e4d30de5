// The app's pattern constants as named filter.SourceFilter: separator splits a stored group text into group names
// (commas and semicolons, ASCII or full-width, as BookSourceDao splits them); primaryFileRegex the book files the
// import takes (TXT, EPUB; PATTERN the same), secondaryFileRegex the archives it opens (zip, rar, 7z).
package filter;

import kotlin.text.Regex;

public final class SourceFilter {
    public static final Regex separator = new Regex("[,;\uff0c\uff1b]");
    public static final Regex primaryFileRegex = new Regex("(?i).+\\.(txt|epub)");
    public static final Regex PATTERN = primaryFileRegex;
    public static final Regex secondaryFileRegex = new Regex("(?i).+\\.(zip|rar|7z)");

    private SourceFilter() {
    }
}
