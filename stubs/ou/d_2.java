// Stand-in for json-smart's JSONObject under its renamed name ou.d_2: c a map's JSON in a style.
package ou;

import java.util.Map;

import net.minidev.json.JSONObject;

public final class d_2 {
    private d_2() {
    }

    public static String c(Map map, g_2 style) {
        return JSONObject.toJSONString(map, style.real);
    }
}
