// Stand-in for json-smart's JSONStyle under its renamed name ou.g_2: f the compact style (LT_COMPRESS), handing on to json-smart's.
package ou;

import net.minidev.json.JSONStyle;

public final class g_2 {
    public static final g_2 f = new g_2(JSONStyle.LT_COMPRESS);

    public final JSONStyle real;

    public g_2(JSONStyle real) {
        this.real = real;
    }
}
