// Stand-in for Okio's Buffer UTF-8 writers (writeUtf8, writeUtf8CodePoint) under the renamed name
// buffer.BufferUtf8: encodes chars or a code point as UTF-8 into a SegmentBuffer; unpaired
// surrogates become '?', as in Okio.
package buffer;

public final class BufferUtf8 {
    private BufferUtf8() {
    }

    /** Writes text[beginIndex, endIndex) as UTF-8. */
    public static SegmentBuffer writeUtf8(SegmentBuffer sink, String text, int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex < beginIndex || endIndex > text.length()) {
            // Bad bounds throw IndexOutOfBoundsException in this stub, unlike Okio's writeUtf8,
            // which rejects them with IllegalArgumentException.
            throw new IndexOutOfBoundsException("beginIndex=" + beginIndex + " endIndex=" + endIndex + " length=" + text.length());
        }
        int i = beginIndex;
        while (i < endIndex) {
            char c = text.charAt(i);
            if (Character.isHighSurrogate(c) && i + 1 < endIndex && Character.isLowSurrogate(text.charAt(i + 1))) {
                writeCodePoint(sink, Character.toCodePoint(c, text.charAt(i + 1)));
                i += 2;
            } else {
                writeCodePoint(sink, Character.isSurrogate(c) ? '?' : c);
                i++;
            }
        }
        return sink;
    }

    public static SegmentBuffer writeCodePoint(SegmentBuffer sink, int codePoint) {
        if (codePoint < 0x80) {
            sink.writeByte((byte) codePoint);
        } else if (codePoint < 0x800) {
            sink.writeByte((byte) (0xC0 | codePoint >> 6));
            sink.writeByte((byte) (0x80 | codePoint & 0x3F));
        } else if (codePoint >= 0xD800 && codePoint <= 0xDFFF) {
            sink.writeByte((byte) '?');
        } else if (codePoint < 0x10000) {
            sink.writeByte((byte) (0xE0 | codePoint >> 12));
            sink.writeByte((byte) (0x80 | codePoint >> 6 & 0x3F));
            sink.writeByte((byte) (0x80 | codePoint & 0x3F));
        } else if (codePoint <= 0x10FFFF) {
            sink.writeByte((byte) (0xF0 | codePoint >> 18));
            sink.writeByte((byte) (0x80 | codePoint >> 12 & 0x3F));
            sink.writeByte((byte) (0x80 | codePoint >> 6 & 0x3F));
            sink.writeByte((byte) (0x80 | codePoint & 0x3F));
        } else {
            throw new IllegalArgumentException("Unexpected code point: 0x" + Integer.toHexString(codePoint));
        }
        return sink;
    }
}
