// The read-aloud engine dialog: a radio per engine (the system default first, then the online engines of the httpTTS
// table, fed by ReaderSetupCoroutine case 0), one of them checked; the engine chosen is kept in the preference
// "ttsEngine" (null: the system default). An online engine's edit icon opens its form (HttpTtsFragment); its delete
// icon asks before it deletes the engine.
package reader.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.context.AppContextHolder
import app.databinding.DialogListBinding
import app.dialog.DialogHelper
import app.parse.FileUtils
import app.parse.GsonProvider
import app.ui.binding.HttpTtsItemBinding
import app.ui.dispatch.LambdaDispatcher
import app.utils.ViewExtensions
import com.moread.reader.R
import io.legado.app.data.entities.HttpTTS
import io.legado.app.lib.dialogs.SelectItem
import io.legado.app.service.HttpReadAloudService
import kotlinx.coroutines.launch

open class ThemeSettingsDialog : DialogFragment() {

    /** The engine radios shown, so that checking one unchecks the others. */
    val radioButtons: MutableList<RadioButton> = ArrayList()

    /** The engine chosen (a SelectItem<String> as JSON, or an engine's text), or null for the system default. */
    var selectedEngine: String? = FileUtils.getPrefString(AppContextHolder.get(), PREF_KEY, null)
        private set

    private var binding: DialogListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val root = ScrollView(inflater.context).apply { addView(list) }
        binding = DialogListBinding(root, list)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setTitle(R.string.speak_engine)
        viewLifecycleOwner.lifecycleScope.launch { ReaderSetupCoroutine(0, this@ThemeSettingsDialog).run() }
    }

    /** Shows the system default and the online [engines]. */
    fun upList(engines: List<HttpTTS>) {
        val listBinding = binding ?: return
        listBinding.container.removeAllViews()
        radioButtons.clear()
        val system = LambdaDispatcher(23, this, listBinding).invoke(null) as HttpTtsItemBinding
        listBinding.container.addView(system.root)
        val checkedId = HttpReadAloudService.selectedHttpTts()?.id
        for (tts in engines) {
            val item = HttpTtsItemBinding.inflate(layoutInflater, listBinding.container)
            val radio = item.nameRadio
            radioButtons.add(radio)
            radio.text = tts.name
            radio.tag = tts.id
            radio.isChecked = tts.id == checkedId
            radio.setOnClickListener { selectEngine(GsonProvider.get().toJson(SelectItem(tts.name, tts.id.toString())), radio) }
            item.editIcon.setOnClickListener { HttpTtsFragment().also { it.tts = tts }.show(parentFragmentManager, "httpTts") }
            ViewExtensions.gone(item.sysLabel)
            item.deleteIcon.setOnClickListener { DialogHelper.alert(requireActivity(), R.string.draw, null, LambdaDispatcher(24, this, tts)) }
            listBinding.container.addView(item.root)
        }
    }

    /** Chooses [engine] (null: the system default), stores it and checks its radio only ([checked]). */
    fun selectEngine(engine: String?, checked: RadioButton) {
        selectedEngine = engine
        val context = AppContextHolder.get()
        if (engine == null) FileUtils.removePreference(context, PREF_KEY) else FileUtils.putPref(context, PREF_KEY, engine)
        radioButtons.forEach { it.isChecked = it === checked }
    }

    /** Where the URLs typed into an engine import are kept (app/callbacks/ActionHandler's last kind). */
    @JvmField val historyKey = "ttsUrlKey"

    companion object {
        const val PREF_KEY = "ttsEngine"

        /** The delegated properties the compiled callers read to initialise the class. */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
