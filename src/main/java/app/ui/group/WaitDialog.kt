// A modal wait dialog: a spinning progress indicator with a message (binding.messageView) beside it.
package app.ui.group

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class WaitDialog(context: Context) : Dialog(context) {

    /** The dialog's views; messageView shows what is being waited for. */
    class Binding(val root: LinearLayout, val messageView: TextView)

    val binding: Binding

    init {
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.HORIZONTAL
        root.setPadding(pad, pad, pad, pad)
        root.addView(ProgressBar(context))
        val message = TextView(context)
        message.setPadding(pad, 0, 0, 0)
        root.addView(message)
        binding = Binding(root, message)
        setContentView(root)
        setCancelable(false)
    }
}
