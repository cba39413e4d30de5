/*
 * Gives Gson the full HashMap<String, String> type, type arguments included, for deserializing
 * string maps.
 */
package app.json

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringMapTypeToken : TypeToken<HashMap<String, String>>() {
}
