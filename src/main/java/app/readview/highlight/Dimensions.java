/*
 * Immutable value holding the six sizes of the battery icon computed by
 * BatterySpan.computeDimensions, with value equality, hashing and a field-by-field toString.
 */
package app.readview.highlight;

import common.DataClassUtils;

public final class Dimensions {
    public final float bodyWidth;
    public final float bodyHeight;
    public final float terminalWidth;
    public final float terminalHeight;
    /**
     * BatterySpan fills horizontalGap with the terminal width, so the icon's side gap equals its
     * nub width.
     */
    public final float horizontalGap;
    public final float strokeWidth;

    public Dimensions(float bodyWidth, float bodyHeight, float terminalWidth, float terminalHeight,
            float horizontalGap, float strokeWidth) {
        this.bodyWidth = bodyWidth;
        this.bodyHeight = bodyHeight;
        this.terminalWidth = terminalWidth;
        this.terminalHeight = terminalHeight;
        this.horizontalGap = horizontalGap;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dimensions)) {
            return false;
        }
        Dimensions other = (Dimensions) o;
        // Float.compare is used rather than ==, so NaN equals NaN while 0.0 and -0.0 count as
        // different, which stays consistent with Float.hashCode.
        if (Float.compare(bodyWidth, other.bodyWidth) != 0) {
            return false;
        }
        if (Float.compare(bodyHeight, other.bodyHeight) != 0) {
            return false;
        }
        if (Float.compare(terminalWidth, other.terminalWidth) != 0) {
            return false;
        }
        if (Float.compare(terminalHeight, other.terminalHeight) != 0) {
            return false;
        }
        if (Float.compare(horizontalGap, other.horizontalGap) != 0) {
            return false;
        }
        return Float.compare(strokeWidth, other.strokeWidth) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, passing 31 as the multiplier at each step, and
        // the result ends by adding the hash of strokeWidth.
        int result = Float.hashCode(bodyWidth) * 31;
        result = DataClassUtils.hashFloatField(bodyHeight, result, 31);
        result = DataClassUtils.hashFloatField(terminalWidth, result, 31);
        result = DataClassUtils.hashFloatField(terminalHeight, result, 31);
        result = DataClassUtils.hashFloatField(horizontalGap, result, 31);
        return Float.hashCode(strokeWidth) + result;
    }

    @Override
    public final String toString() {
        // Prints every field by name, for example Dimensions(bodyWidth=50.0, bodyHeight=29.0, and
        // so on).
        return "Dimensions(bodyWidth=" + bodyWidth + ", bodyHeight=" + bodyHeight + ", terminalWidth=" + terminalWidth
                + ", terminalHeight=" + terminalHeight + ", horizontalGap=" + horizontalGap + ", strokeWidth="
                + strokeWidth + ")";
    }
}
