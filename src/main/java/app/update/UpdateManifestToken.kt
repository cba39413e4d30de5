/*
 * Carries the full generic type of UpdateManifest so Gson can parse into it.
 */
package app.update

import com.google.gson.reflect.TypeToken
import io.legado.app.help.update.UpdateManifest

class UpdateManifestToken : TypeToken<UpdateManifest>()
