/*
 * Immutable value holder for one review entry: text, image and audio URLs, time, like and reply
 * counts, and the id it replies to. It provides value-based equality. Every field may be null, and
 * equals, hashCode and toString all accept null fields.
 */
package app.reader;

import app.export.ResourceUtils;
import fb.StringConcat;
import nx.StringAppend;

public final class ReviewContentProtocol {
    public final String audioUrl;
    public final Integer likeCount;
    public final String replyToId;
    public final String text;
    public final String imageUrl;
    public final String time;
    public final Integer replyCount;


    public ReviewContentProtocol(String text, String imageUrl, String audioUrl, String time, Integer likeCount, Integer replyCount, String replyToId) {
        this.text = text;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.time = time;
        this.likeCount = likeCount;
        this.replyCount = replyCount;
        this.replyToId = replyToId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(obj instanceof ReviewContentProtocol)) {
            return false;
        }
        ReviewContentProtocol reviewContentProtocol = (ReviewContentProtocol) obj;
        // Fields are compared in constructor order and the method stops at the first difference.
        // areEqual treats two nulls as equal and otherwise uses equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(text, reviewContentProtocol.text)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(imageUrl, reviewContentProtocol.imageUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(audioUrl, reviewContentProtocol.audioUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(time, reviewContentProtocol.time)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(likeCount, reviewContentProtocol.likeCount)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(replyCount, reviewContentProtocol.replyCount)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(replyToId, reviewContentProtocol.replyToId);
    }

    @Override
    public final int hashCode() {
        int iHashCode;
        int iHashCode2;
        int iHashCode3;
        String str = text;
        // The hash walks the same seven fields as equals, counts each null as 0, and multiplies
        // the running value by 31 before adding the next field. For example, with only text "a"
        // (hash 97) set, the result is 97 * 31^6, wrapping on int overflow.
        int iHashCode4 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = imageUrl;
        if (str2 == null) {
            iHashCode = 0;
        } else {
            iHashCode = str2.hashCode();
        }
        int i2 = (iHashCode4 + iHashCode) * 31;
        String str3 = audioUrl;
        if (str3 == null) {
            iHashCode2 = 0;
        } else {
            iHashCode2 = str3.hashCode();
        }
        int i3 = (i2 + iHashCode2) * 31;
        String str4 = time;
        if (str4 == null) {
            iHashCode3 = 0;
        } else {
            iHashCode3 = str4.hashCode();
        }
        int i4 = (i3 + iHashCode3) * 31;
        Integer num = likeCount;

        int i5 = (i4 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.replyCount;

        int iHashCode6 = (i5 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str5 = replyToId;

        // The last field, replyToId, is added without a further multiplication by 31.
        return iHashCode6 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringConcat.builder("ReviewContentProtocol(text=", text, ", imageUrl=", imageUrl, ", audioUrl=");
        StringAppend.appendPairs(sb, audioUrl, ", time=", time, ", likeCount=");
        // StringBuilder.append prints a null likeCount or replyCount as "null".
        sb.append(likeCount).append(", replyCount=").append(replyCount).append(", replyToId=");
        return ResourceUtils.appendTwoStrings(sb, replyToId, ")");
    }
}
