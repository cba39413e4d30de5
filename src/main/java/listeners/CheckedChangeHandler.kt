package listeners

import android.widget.CompoundButton
import io.legado.app.help.config.ReadBookConfig
import reader.ui.PaddingDialogFragment
import reader.ui.PaddingSection

/** A switch flipped (kind 4: the padding dialog's divider line of the header or the footer section). */
class CheckedChangeHandler(private val fragment: PaddingDialogFragment, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (fragment.updating) return
        when (fragment.section) {
            PaddingSection.HEADER -> ReadBookConfig.showHeaderLine = isChecked
            PaddingSection.FOOTER -> ReadBookConfig.showFooterLine = isChecked
            PaddingSection.BODY -> return
        }
        fragment.updatePostUpConfig()
    }
}
