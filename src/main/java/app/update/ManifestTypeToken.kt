/*
 * Supplies the generic AppUpdateCustom.Manifest type that the manifest fetcher hands to Gson.
 */
package app.update

import com.google.gson.reflect.TypeToken

class ManifestTypeToken : TypeToken<AppUpdateCustom.Manifest?>()
