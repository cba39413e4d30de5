// Stand-in for kotlin.text.Charsets under its renamed name text.CharsetConstants: UTF8 is Charsets.UTF_8.
package text;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class CharsetConstants {
    private CharsetConstants() {
    }

    public static final Charset UTF8 = Charsets.UTF_8;
}
