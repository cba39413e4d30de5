// Gson's type of a stored engine choice: a SelectItem<String> (title and engine value).
package app.engine

import com.google.gson.reflect.TypeToken
import io.legado.app.lib.dialogs.SelectItem

class SelectItemTypeToken : TypeToken<SelectItem<String>>()
