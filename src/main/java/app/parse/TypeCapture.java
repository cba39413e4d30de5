// The Gson type token of a JSON object read as a Map of String to Object, for which the app's Gson
// registers ObjectTypeAdapter.
package app.parse;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class TypeCapture extends TypeToken<Map<String, Object>> {
}
