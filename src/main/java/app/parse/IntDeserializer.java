/*
 * Gson deserializer that returns a JSON number as an Integer, truncated by Number.intValue, and
 * null for every other element: strings such as "3", booleans, objects, arrays and JSON null. For
 * example, 3.9 gives 3.
 */
package app.parse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class IntDeserializer implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        boolean isJsonPrimitive;
        Object obj;
        JsonElement json = jsonElement;
        json.getClass();
        isJsonPrimitive = json.isJsonPrimitive();
        if (isJsonPrimitive == true) {
            JsonPrimitive prim = json.getAsJsonPrimitive();
            isJsonPrimitive = prim.isNumber();
            if (isJsonPrimitive == true) {
                obj = prim.getAsNumber().intValue();
            } else obj = null;
        } else obj = null;
        return (Integer) obj;
    }
}
