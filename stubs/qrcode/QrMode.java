// Stand-in for ZXing's qrcode Mode under the renamed name qrcode.QrMode (same constants and order): bitCount is getCharacterCountBits, handed on to the real Mode.
package qrcode;

import com.google.zxing.qrcode.decoder.Mode;

public enum QrMode {
    TERMINATOR, NUMERIC, ALPHANUMERIC, STRUCTURED_APPEND, BYTE, ECI, KANJI, FNC1_FIRST_POSITION, FNC1_SECOND_POSITION, HANZI;

    public int bitCount(QrVersion version) {
        return Mode.valueOf(name()).getCharacterCountBits(version.version);
    }
}
