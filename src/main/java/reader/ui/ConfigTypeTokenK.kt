/*
 * Subclasses Gson's TypeToken so the nullable MenuEntry type survives to runtime.
 */
package reader.ui

import com.google.gson.reflect.TypeToken
import app.menu.MenuEntry

class ConfigTypeTokenK : TypeToken<MenuEntry?>()
