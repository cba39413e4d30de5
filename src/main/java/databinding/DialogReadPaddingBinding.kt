/*
 * Kotlin binding for the read-padding dialog, built through bind. bind casts the given view to the
 * root LinearLayout and finds each child with requireViewById. The class does not implement
 * ViewBinding, so the root is only the root property.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import com.google.android.material.button.MaterialButton
import com.moread.reader.R
import io.legado.app.ui.widget.DetailSeekBar

/** Views of dialog_read_padding: the section buttons, the four padding bars, the link, line switch and restore. */
class DialogReadPaddingBinding(
    val root: LinearLayout,
    val llActionRoot: LinearLayout,
    val btnHeader: MaterialButton,
    val btnBody: MaterialButton,
    val btnFooter: MaterialButton,
    val dsbTop: DetailSeekBar,
    val dsbBottom: DetailSeekBar,
    val dsbLeft: DetailSeekBar,
    val dsbRight: DetailSeekBar,
    val ivLink: ImageView,
    val ivRestore: ImageView,
    val themeSwitchLink: Switch,
) {
    companion object {
        /**
         * JvmStatic lets Java call DialogReadPaddingBinding.bind(view) without going through
         * Companion. requireViewById, which needs API level 28, throws IllegalArgumentException
         * when an id is missing, and each view's type comes from the matching constructor
         * parameter. The arguments are positional, so their order must follow the constructor.
         */
        @JvmStatic
        fun bind(view: View): DialogReadPaddingBinding = DialogReadPaddingBinding(
            view as LinearLayout,
            view.requireViewById(R.id.ll_action_root),
            view.requireViewById(R.id.btn_header),
            view.requireViewById(R.id.btn_body),
            view.requireViewById(R.id.btn_footer),
            view.requireViewById(R.id.dsb_top),
            view.requireViewById(R.id.dsb_bottom),
            view.requireViewById(R.id.dsb_left),
            view.requireViewById(R.id.dsb_right),
            view.requireViewById(R.id.iv_link),
            view.requireViewById(R.id.iv_restore),
            view.requireViewById(R.id.theme_switch_link),
        )
    }
}
