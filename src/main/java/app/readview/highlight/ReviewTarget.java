/*
 * Immutable value identifying a review entry by chapter index, review id and count, with equality
 * over all three fields.
 */
package app.readview.highlight;

import common.DataClassUtils;

import hashing.IntHashing;

import text.FieldFormatter;

public final class ReviewTarget {
    public final int chapterIndex;
    public final int reviewId;
    public final int count;

    public ReviewTarget(int chapterIndex, int reviewId, int count) {
        this.chapterIndex = chapterIndex;
        this.reviewId = reviewId;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReviewTarget)) {
            return false;
        }
        ReviewTarget other = (ReviewTarget) o;
        if (chapterIndex != other.chapterIndex) {
            return false;
        }
        if (reviewId != other.reviewId) {
            return false;
        }
        return count == other.count;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, covering the same fields
        // that equals compares, so equal targets hash alike.
        int result = Integer.hashCode(this.chapterIndex) * 31;
        result = IntHashing.combine(reviewId, result, 31);
        return Integer.hashCode(count) + result;
    }

    @Override
    public final String toString() {
        // Produces text such as ReviewTarget(chapterIndex=3, reviewId=7, count=2) from the three
        // int fields.
        return DataClassUtils.appendIntField(
                FieldFormatter.formatTwoFields(chapterIndex, reviewId, "ReviewTarget(chapterIndex=", ", reviewId=", ", count="),
                count, ")");
    }
}
