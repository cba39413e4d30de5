package app.cover

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import io.legado.app.model.BookCover

/**
 * The default covers of the day or the night theme ([isNight], its argument "isNight"), one image a row;
 * app.dispatch2.AwaitDeferredCoroutine 8 removes one and [refreshCovers] shows the rest. Nothing in the tree opens it.
 */
class CoverDialogFragment : DialogFragment() {
    val isNight: Boolean get() = arguments?.getBoolean("isNight") ?: false
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        list = rows
        refreshCovers()
        return rows
    }

    fun refreshCovers() {
        val rows = list ?: return
        rows.removeAllViews()
        for (path in BookCover.getDefaultCoverPaths(isNight)) {
            rows.addView(ImageView(rows.context).apply { setImageBitmap(BitmapFactory.decodeFile(path)) })
        }
    }
}
