// Stand-in for json-smart's ordered default mapper under its renamed name ng.a_2: objects as ordered maps, arrays as lists (json-smart's DEFAULT_ORDERED).
package ng;

import net.minidev.json.JSONValue;

public class a_2 extends su.g_2 {
    public a_2() {
        super(JSONValue.defaultReader.DEFAULT_ORDERED);
    }
}
