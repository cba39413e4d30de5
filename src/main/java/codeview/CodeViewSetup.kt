// Prepares the native code view that stands in for the web editor.
package codeview

import android.text.InputType
import android.view.Gravity
import io.legado.app.ui.widget.code.CodeView

object CodeViewSetup {
    /** A multi-line, unwrapped-suggestion field that colours its text as it is edited. */
    @JvmStatic
    fun configure(codeView: CodeView) {
        codeView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        codeView.isSingleLine = false
        codeView.gravity = Gravity.TOP or Gravity.START
        codeView.textWatching = true
    }
}
