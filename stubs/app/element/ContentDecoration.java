// Stand-in for Compose text's placeholder range (AnnotatedString.Range<Placeholder>) under the renamed name
// app.element.ContentDecoration: where in the text a placeholder of a given size stands.
package app.element;

public final class ContentDecoration {
    public final int start;
    public final int end;
    public final long width;
    public final long height;

    public ContentDecoration(int start, int end, long width, long height) {
        this.start = start;
        this.end = end;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContentDecoration)) {
            return false;
        }
        ContentDecoration range = (ContentDecoration) other;
        return start == range.start && end == range.end && width == range.width && height == range.height;
    }

    @Override
    public int hashCode() {
        return ((start * 31 + end) * 31 + Long.hashCode(width)) * 31 + Long.hashCode(height);
    }
}
