// Stand-in for ZXing's MinimalEncoder.Edge under the renamed name qrencoding.EncodeEdge: one run of characters in one mode and charset, linked to the edge before it.
package qrencoding;

import qrcode.QrMode;

public final class EncodeEdge {
    public final QrMode mode;
    public final int fromPosition;
    public final int charsetIndex;
    public final int characterLength;
    public final EncodeEdge previous;

    public EncodeEdge(QrMode mode, int fromPosition, int charsetIndex, int characterLength, EncodeEdge previous) {
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.charsetIndex = charsetIndex;
        this.characterLength = characterLength;
        this.previous = previous;
    }
}
