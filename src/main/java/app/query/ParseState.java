/*
 * Mutable holder of a start and end position with a text string.
 */
package app.query;

public final class ParseState {
    public int start;
    public int end;
    public String text;
}
