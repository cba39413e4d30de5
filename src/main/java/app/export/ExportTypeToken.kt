/*
 * Gives Gson MenuEntry as the target type for parsing.
 */
package app.export

import com.google.gson.reflect.TypeToken
import app.menu.MenuEntry

class ExportTypeToken : TypeToken<MenuEntry>() {}
