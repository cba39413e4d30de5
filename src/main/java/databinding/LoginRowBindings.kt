// The row views of a book source's login form (item_login_button, item_login_field, item_login_toggle), as
// app/legado/tasks/LoginCoroutine.buildLoginUi builds them.
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.TextInputLayout
import com.moread.reader.R

/** A button row: its frame and its label. */
class ItemLoginButtonBinding(val root: View, val textView: TextView) {
    companion object {
        /** Inflated for [parent], not added to it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemLoginButtonBinding {
            val root = inflater.inflate(R.layout.item_login_button, parent, false)
            return ItemLoginButtonBinding(root, root.requireViewById(R.id.text_view))
        }
    }
}

/** A text, password or select row: the hint frame and the field in it. */
class ItemLoginFieldBinding(val root: View, val inputLayout: TextInputLayout, val editText: EditText) {
    companion object {
        @JvmStatic
        fun bind(view: View): ItemLoginFieldBinding =
            ItemLoginFieldBinding(view, view as TextInputLayout, view.requireViewById(R.id.edit_text))
    }
}

/** A switch row: the switch is its root ([kind] is the row layout's case, 3 for a login row). */
class ToggleBinding(val root: MaterialSwitch, val switch: MaterialSwitch, val kind: Int)
