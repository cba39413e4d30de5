/*
 * Immutable pair of float coordinates, with equality and hashing on both fields.
 */
package app.reader.text;

public final class TextBand {

    public TextBand(float topCoord, float bottomCoord) {
        this.top = topCoord;
        this.bottom = bottomCoord;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextBand)) {
            return false;
        }
        TextBand textBand = (TextBand) obj;
        // Float.compare, not ==, is used, so NaN equals NaN while 0.0 and -0.0 differ; this
        // matches Float.hashCode, keeping equal bands at equal hashes.
        if (Float.compare(this.top, textBand.top) != 0) {
            return false;
        }
        if (Float.compare(this.bottom, textBand.bottom) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A band with top and bottom both 0.0 hashes to 0, but one with -0.0 does not.
        return Float.hashCode(this.bottom) + (Float.hashCode(this.top) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Band(top=");
        builder.append(this.top);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append(")");
        return builder.toString();
    }

    public final float top;
    public final float bottom;
}
