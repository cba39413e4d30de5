// Stand-in for json-smart's JSONArray under its renamed name ou.a_2: a a list's JSON in a style.
package ou;

import java.util.List;

import net.minidev.json.JSONArray;

public final class a_2 {
    private a_2() {
    }

    public static String a(List list, g_2 style) {
        return JSONArray.toJSONString(list, style.real);
    }
}
