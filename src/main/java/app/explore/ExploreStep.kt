package app.explore

import app.cover.CoverEditFragment
import app.text.AnnotationRange
import app.text.SpanStyle
import app.ui.binding.EditTextDialogBinding
import android.widget.TextView

/**
 * One-argument steps chosen by [kind]. 22 (Compose's link styling): adds the link's merged style over its range to the
 * styled ranges being built (a MutableList), and marks [first] (a BooleanRef) when a style was added. 28: the OK of the
 * cover-name prompt (app.dispatch2.AwaitDeferredCoroutine 9): the name typed in the binding is given to the cover
 * [second] on the CoverEditFragment [third].
 */
class ExploreStep(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            22 -> {
                val style = third as SpanStyle? ?: return Unit
                val range = second as AnnotationRange
                (p1 as MutableList<Any?>).add(Triple(range.start, range.end, style))
                (first as zp.v_2).a = true
            }
            28 -> {
                val binding = first as EditTextDialogBinding
                val name = (binding.editView as TextView).text.toString().trim()
                if (name.isNotEmpty()) (third as CoverEditFragment).renameCover(second as String, name)
            }
            else -> throw IllegalStateException("ExploreStep has no kind $kind")
        }
        return Unit
    }
}
