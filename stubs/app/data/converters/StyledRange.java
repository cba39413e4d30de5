// Stand-in for Compose text's AnnotatedString.Range under the renamed name app.data.converters.StyledRange: an item
// over the characters start to end.
package app.data.converters;

public final class StyledRange {
    public final Object item;
    public final int start;
    public final int end;

    public StyledRange(Object item, int start, int end) {
        this.item = item;
        this.start = start;
        this.end = end;
    }
}
