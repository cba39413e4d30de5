/*
 * Immutable value pairing a start and end with a required highlight style and a title flag, with
 * equality, hashing and toString over all four.
 */
package app.reader.text;

import io.legado.app.help.HighlightStyle;

import hashing.HashCodeUtils;
import intrinsics.Objects;

public final class TextRange {

    public TextRange(int start, int end, HighlightStyle style, boolean applyToTitle) {
        // A null style throws NullPointerException before any field is set, so no instance ever
        // holds a null style.
        style.getClass();
        this.start = start;
        this.end = end;
        this.style = style;
        this.applyToTitle = applyToTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextRange)) {
            return false;
        }
        TextRange textRange = (TextRange) obj;
        // The int fields are checked before the style so cheap mismatches return early; all four
        // fields must agree.
        if (this.start != textRange.start) {
            return false;
        }
        if (this.end != textRange.end) {
            return false;
        }
        if (!Objects.areEqual(this.style, textRange.style)) {
            return false;
        }
        if (this.applyToTitle == textRange.applyToTitle) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // start * 31 and end are mixed by HashCodeUtils.combineInt, the style hash is added, the
        // sum is multiplied by 31, and the flag's hash is added last, so equal ranges always hash
        // alike.
        return Boolean.hashCode(this.applyToTitle) + ((this.style.hashCode() + HashCodeUtils.combineInt(this.end, Integer.hashCode(this.start) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Range(start=");
        builder.append(this.start);
        builder.append(", end=");
        builder.append(this.end);
        builder.append(", style=");
        builder.append(this.style);
        builder.append(", applyToTitle=");
        builder.append(this.applyToTitle);
        builder.append(")");
        return builder.toString();
    }

    public final int start;
    public final int end;
    public final HighlightStyle style;
    public final boolean applyToTitle;
}
