// Stand-in for ZXing's MinimalEncoder.ResultList.ResultNode under the renamed name qrencoding.ResultNode: one segment of the result (mode, start, charset, length); byteCount and toString read the text and charsets from the encoder options that the owning list holds in its field holder.
package qrencoding;

import encoder.EncoderOptions;

import qrcode.QrMode;

public final class ResultNode {
    public final Object owner;
    public final QrMode mode;
    public final int fromPosition;
    public final int charsetIndex;
    public final int characterLength;

    public ResultNode(Object owner, QrMode mode, int fromPosition, int charsetIndex, int characterLength) {
        this.owner = owner;
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.charsetIndex = charsetIndex;
        this.characterLength = characterLength;
    }

    private EncoderOptions options() {
        try {
            return (EncoderOptions) owner.getClass().getField("holder").get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private String text() {
        return options().text.substring(fromPosition, fromPosition + characterLength);
    }

    /** The length in bytes of this segment's text in its charset. */
    public int byteCount() {
        return text().getBytes(options().charsets[charsetIndex]).length;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder().append(mode).append('(');
        if (mode == QrMode.ECI) {
            result.append(options().charsets[charsetIndex].displayName());
        } else {
            for (char c : text().toCharArray()) {
                result.append(c < 32 || c > 126 ? '.' : c);
            }
        }
        return result.append(')').toString();
    }
}
