/*
 * Immutable record of four line properties, with value-based equals, hashCode and toString
 * covering every field.
 */
package app.reader.text;

import app.export.ResourceUtils;

import java.util.ArrayList;

public final class LineSpec {

    /**
     * The list is stored as passed, not copied, and is not null-checked here.
     */
    public LineSpec(int charSize, ArrayList columnCharLengths, boolean isParagraphEnd, boolean isTitle) {
        this.charSize = charSize;
        this.columnCharLengths = columnCharLengths;
        this.isParagraphEnd = isParagraphEnd;
        this.isTitle = isTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LineSpec) {
            LineSpec lineSpec = (LineSpec) obj;
            // The list is compared with ArrayList.equals, so lengths must match element by element
            // in the same order; a null list in this object throws NullPointerException.
            return this.charSize == lineSpec.charSize && this.columnCharLengths.equals(lineSpec.columnCharLengths) && this.isParagraphEnd == lineSpec.isParagraphEnd && this.isTitle == lineSpec.isTitle;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For charSize 2 and an empty list, whose hash is 1, the value handed to hashBoolean is (1
        // + 2 * 31) * 31 = 1953; isTitle's hash is then added to the result.
        return Boolean.hashCode(this.isTitle) + ResourceUtils.hashBoolean((this.columnCharLengths.hashCode() + Integer.hashCode(this.charSize) * 31) * 31, 31, this.isParagraphEnd);
    }

    @Override
    public final String toString() {
        return "LineSpec(charSize=" + this.charSize + ", columnCharLengths=" + this.columnCharLengths + ", isParagraphEnd=" + this.isParagraphEnd + ", isTitle=" + this.isTitle + ")";
    }

    public final int charSize;
    public final ArrayList columnCharLengths;
    public final boolean isParagraphEnd;
    public final boolean isTitle;
}
