// Stand-in for ZXing's qrcode Encoder under the renamed name qrencoding.QrEncoder: fitsIn is willFit (the data bits fit in the version's data codewords at that error level).
package qrencoding;

import com.google.zxing.qrcode.decoder.Version;

import qrcode.ErrorLevel;
import qrcode.QrVersion;

public final class QrEncoder {
    private QrEncoder() {
    }

    public static boolean fitsIn(int numInputBits, QrVersion version, ErrorLevel errorLevel) {
        Version real = version.version;
        int numBytes = real.getTotalCodewords();
        int numEcBytes = real.getECBlocksForLevel(errorLevel.level).getTotalECCodewords();
        int numDataBytes = numBytes - numEcBytes;
        int totalInputBytes = (numInputBits + 7) / 8;
        return numDataBytes >= totalInputBytes;
    }
}
