// Stand-in for kotlinx.serialization.json's JsonObject under its renamed name zt.b0_2: named JSON values in order; toString gives its JSON form.
package zt;

import java.util.Map;

public class b0_2 {
    public final Map<String, Object> content;

    public b0_2(Map<String, Object> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : content.entrySet()) {
            if (text.length() > 1) {
                text.append(',');
            }
            text.append(new com.google.gson.JsonPrimitive(entry.getKey())).append(':').append(entry.getValue());
        }
        return text.append('}').toString();
    }
}
