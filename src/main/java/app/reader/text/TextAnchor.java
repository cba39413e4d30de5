/*
 * Immutable pair of int positions, with equality and hashing on both fields.
 */
package app.reader.text;

import app.export.ResourceUtils;

public final class TextAnchor {

    public TextAnchor(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof TextAnchor)) {
            TextAnchor textAnchor = (TextAnchor) obj;
            // Order matters: (3, 7) and (7, 3) are not equal.
            return this.start == textAnchor.start && this.end == textAnchor.end;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For start 3 and end 7, the hash is 7 + 3 * 31 = 100; swapping them gives 3 + 7 * 31 =
        // 220.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return ResourceUtils.joinWithIntegers(this.start, this.end, "Anchor(start=", ", end=", ")");
    }

    public final int start;
    public final int end;
}
