/*
 * Captures the nullable ReplaceRule type as a token Gson can deserialize with.
 */
package app.elrovik

import com.google.gson.reflect.TypeToken

import io.legado.app.data.entities.ReplaceRule

class ReplaceRuleTypeToken2 : TypeToken<ReplaceRule?>()
