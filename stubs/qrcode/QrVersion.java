// Stand-in for ZXing's qrcode Version under the renamed name qrcode.QrVersion, over the real one: number its version number (1 to 40), forNumber getVersionForNumber.
package qrcode;

import com.google.zxing.qrcode.decoder.Version;

public final class QrVersion {
    private static final QrVersion[] VERSIONS = new QrVersion[40];

    public final Version version;
    public final int number;

    private QrVersion(Version version) {
        this.version = version;
        this.number = version.getVersionNumber();
    }

    public static synchronized QrVersion forNumber(int number) {
        if (number < 1 || number > 40) {
            throw new IllegalArgumentException("Version " + number);
        }
        if (VERSIONS[number - 1] == null) {
            VERSIONS[number - 1] = new QrVersion(Version.getVersionForNumber(number));
        }
        return VERSIONS[number - 1];
    }

    @Override
    public String toString() {
        return String.valueOf(number);
    }
}
