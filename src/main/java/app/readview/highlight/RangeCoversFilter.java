/*
 * A predicate that is true only when a TextRange strictly encloses start..end: for filter (5, 10),
 * range 4..11 passes but 5..11 fails.
 */
package app.readview.highlight;

import app.reader.text.TextRange;

public final class RangeCoversFilter implements kotlin.jvm.functions.Function1 {
    public final int start;
    public final int end;

    public RangeCoversFilter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object o) {
        TextRange range = (TextRange) o;
        return range.start < start && range.end > end;
    }
}
