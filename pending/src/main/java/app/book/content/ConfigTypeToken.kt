package app.book.content

import com.google.gson.reflect.TypeToken
import config.Config

/**
 * Subclassing keeps Config as a generic type argument that Gson can read.
 */
class ConfigTypeToken : TypeToken<Config>()
