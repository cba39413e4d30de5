// Stand-in for ICU4J's CharsetDetector under its renamed name charset.CharsetDetector: the bytes and length fields
// the callers set, and detect(), which hands on to the platform's android.icu.text.CharsetDetector.
package charset;

import java.util.Arrays;

public final class CharsetDetector {
    public byte[] bytes;
    public int length;

    /** The charsets the bytes may be in, the likeliest first. */
    public CharsetInfo[] detect() {
        android.icu.text.CharsetDetector detector = new android.icu.text.CharsetDetector();
        detector.setText(Arrays.copyOf(bytes, length));
        android.icu.text.CharsetMatch[] matches = detector.detectAll();
        CharsetInfo[] infos = new CharsetInfo[matches.length];
        for (int i = 0; i < matches.length; i++) infos[i] = new CharsetInfo(matches[i].getName(), matches[i].getConfidence());
        return infos;
    }
}
