/*
 * Immutable pair of packed long colors for text selection, one for the handles and one for the
 * background. It gives value equality, hashing and a string form that formats each color through
 * ColorUtils.
 */
package ui.theme;

import base.FloatComparator;

import graphics.ColorUtils;

import app.strings.StringFormatter;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    /**
     * Two instances are equal when both colors pass FloatComparator.areEqual, with the handle
     * color checked first. Any argument that is not a SelectionColors, null included, is unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectionColors)) {
            return false;
        }
        SelectionColors other = (SelectionColors) o;
        long handle = other.selectionHandleColor;
        int stable = ColorUtils.stable;
        return FloatComparator.areEqual(this.selectionHandleColor, handle) && FloatComparator.areEqual(selectionBackgroundColor, other.selectionBackgroundColor);
    }

    @Override
    public final int hashCode() {
        int stable = ColorUtils.stable;
        // Combines the two as 31 * hash(handle) + hash(background), where Long.hashCode folds the
        // high 32 bits into the low ones; swapping the two colors usually changes the result.
        int i = Long.hashCode(selectionHandleColor) * 31;
        return Long.hashCode(selectionBackgroundColor) + i;
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("SelectionColors(selectionHandleColor=", ColorUtils.format(selectionHandleColor), ", selectionBackgroundColor=", ColorUtils.format(selectionBackgroundColor), ")");
    }
}
