/*
 * Captures MangaConfig, aliased Config, as a full generic type for Gson.
 */
package app.book.content

import com.google.gson.reflect.TypeToken
import mangamodel.MangaConfig as Config

class ConfigTypeToken : TypeToken<Config>()
