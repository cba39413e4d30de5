// Gson deserializer of a JSON object into a Map of String to Object that keeps whole numbers whole:
// 3 reads as 3L, 3.5 as 3.5 (Gson's own Map reading makes every number a Double). Nested objects
// become maps and arrays lists.
package app.parse;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter implements JsonDeserializer<Map<String, Object>> {
    @Override
    public Map<String, Object> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A top-level array, primitive or JSON null is not read at all; the caller gets null, not
        // an exception.
        if (!json.isJsonObject()) {
            return null;
        }
        return readObject(json.getAsJsonObject());
    }

    private static Map<String, Object> readObject(JsonObject object) {
        // LinkedHashMap keeps the keys in the order the JSON object gives them.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), read(entry.getValue()));
        }
        return map;
    }

    /**
     * Recursion depth follows the JSON nesting: each nested object or array adds one call.
     */
    private static Object read(JsonElement element) {
        if (element.isJsonObject()) {
            return readObject(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            List<Object> list = new ArrayList<>(array.size());
            for (JsonElement item : array) {
                list.add(read(item));
            }
            return list;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isString()) {
                return primitive.getAsString();
            }
            // Only numbers reach here, since booleans and strings returned above; the BigDecimal
            // holds the literal exactly, without double rounding.
            BigDecimal number = primitive.getAsBigDecimal();
            // stripTrailingZeros lets 3.0 count as whole: its scale 1 strips to 0, so it returns
            // 3L. 1E+2 has scale -2 and returns 100L, while 3.5 keeps scale 1 and becomes a
            // double.
            if (number.stripTrailingZeros().scale() <= 0) {
                try {
                    return number.longValueExact();
                } catch (ArithmeticException tooLarge) {
                    return number.doubleValue();
                }
            }
            return number.doubleValue();
        }
        // A JSON null lands here, so its key stays in the map with a null value.
        return null;
    }
}
