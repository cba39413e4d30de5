/*
 * Captures a map with string keys and wildcard values as a Gson type token.
 */
package app.elrovik

import com.google.gson.reflect.TypeToken

class WildcardMapTypeToken : TypeToken<Map<String?, *>?>()
