/*
 * Abstract fragment that builds its view in code as a centred vertical stack: a bold 22sp title
 * over a 13sp description in the SUB colour, on the BG colour. Subclasses supply only the two
 * strings through the constructor. No layout resource, saved state or arguments bundle is read, so
 * the texts are fixed when the fragment is constructed.
 */
package io.legado.app.feed

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import util.dp

abstract class PlaceholderFragment(private val title: String, private val desc: String) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(FeedColors.BG)

            addView(TextView(ctx).apply {
                text = title
                setTextColor(FeedColors.TEXT)
                textSize = 22f
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
            })
            addView(TextView(ctx).apply {
                text = desc
                setTextColor(FeedColors.SUB)
                textSize = 13f
                gravity = Gravity.CENTER
                // The 40dp side padding keeps a long description wrapping inside the screen edges,
                // and there is no bottom padding.
                setPadding(dp(40f).toInt(), dp(12f).toInt(), dp(40f).toInt(), 0)
            })
        }
    }
}
