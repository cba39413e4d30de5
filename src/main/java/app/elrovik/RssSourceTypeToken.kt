/*
 * Captures the nullable RssSource type as a token Gson can deserialize with.
 */
package app.elrovik

import com.google.gson.reflect.TypeToken

import io.legado.app.data.entities.RssSource

class RssSourceTypeToken : TypeToken<RssSource?>()
