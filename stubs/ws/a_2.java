// Stand-in for kotlin.text.Charsets under its renamed name ws.a_2: the field hands on to kotlin-stdlib.
package ws;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    private a_2() {
    }

    /** Charsets.UTF_8. */
    public static final Charset b = Charsets.UTF_8;
}
