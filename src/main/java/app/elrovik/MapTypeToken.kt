/*
 * Captures Map<String?, Any?> as a generic type Gson can deserialize into.
 */
package app.elrovik

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String?, Any?>?>()
