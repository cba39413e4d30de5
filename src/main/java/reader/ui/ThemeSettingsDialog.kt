// The read-aloud engine dialog: a radio per engine (the system default first), one of them checked; the engine
// chosen is kept in the preference "ttsEngine" (null: the system default).
package reader.ui

import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import app.context.AppContextHolder
import app.parse.FileUtils

open class ThemeSettingsDialog : DialogFragment() {

    /** The engine radios shown, so that checking one unchecks the others. */
    val radioButtons: MutableList<RadioButton> = ArrayList()

    /** The engine chosen (a SelectItem<String> as JSON, or an engine's text), or null for the system default. */
    var selectedEngine: String? = FileUtils.getPrefString(AppContextHolder.get(), PREF_KEY, null)
        private set

    /** Chooses [engine] (null: the system default), stores it and checks its radio only ([checked]). */
    fun selectEngine(engine: String?, checked: RadioButton) {
        selectedEngine = engine
        val context = AppContextHolder.get()
        if (engine == null) FileUtils.removePreference(context, PREF_KEY) else FileUtils.putPref(context, PREF_KEY, engine)
        radioButtons.forEach { it.isChecked = it === checked }
    }

    companion object {
        const val PREF_KEY = "ttsEngine"
    }
}
