// Stand-in for json-smart's JSONValue under its renamed name ou.h_2: c the default reader (its c the ordered mapper), a the default style, a(value, out, style) writes a value's JSON.
package ou;

import java.io.IOException;

import net.minidev.json.JSONValue;

public final class h_2 {
    public static final Reader c = new Reader();
    public static final g_2 a = new g_2(JSONValue.COMPRESSION);

    private h_2() {
    }

    public static void a(Object value, Appendable out, g_2 style) throws IOException {
        JSONValue.writeJSONString(value, out, style.real);
    }

    /** json-smart's JsonReader: c its ordered mapper. */
    public static final class Reader {
        public final ng.a_2 c = new ng.a_2();
    }
}
