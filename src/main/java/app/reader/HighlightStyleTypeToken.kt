/*
 * Captures the HighlightStyle type for Gson type-token deserialization.
 */
package app.reader

import com.google.gson.reflect.TypeToken
import io.legado.app.help.HighlightStyle

class HighlightStyleTypeToken : TypeToken<HighlightStyle>()
