// Stand-in for ICU4J's CharsetDetector under its renamed name ek.b_2: e/f are the input bytes and
// their length, a() is detectAll(). Hands on to the platform's android.icu.text.CharsetDetector.
package ek;

import android.icu.text.CharsetDetector;
import android.icu.text.CharsetMatch;
import java.util.Arrays;

public class b_2 {
    public byte[] e;
    public int f;

    /** detectAll(): every charset that matches the input, best first. */
    public c_2[] a() {
        CharsetDetector detector = new CharsetDetector();
        detector.setText(Arrays.copyOf(e, f));
        CharsetMatch[] matches = detector.detectAll();
        c_2[] result = new c_2[matches.length];
        for (int i = 0; i < matches.length; i++) {
            result[i] = new c_2(matches[i].getName());
        }
        return result;
    }
}
