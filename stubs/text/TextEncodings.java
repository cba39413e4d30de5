// Stand-in for kotlin.text.Charsets under its renamed name text.TextEncodings: DEFAULT is Charsets.UTF_8.
package text;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class TextEncodings {
    private TextEncodings() {
    }

    public static final Charset DEFAULT = Charsets.UTF_8;
}
