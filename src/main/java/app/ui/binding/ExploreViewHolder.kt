package app.ui.binding

import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.ViewHolder
import com.google.android.material.card.MaterialCardView
import io.legado.app.ui.widget.anima.RotateLoading
import io.legado.app.ui.widget.recycler.NestedScrollableHost
import io.legado.app.ui.widget.text.AccentTextView

/**
 * Binding of item_explore_container: one explore card with its kind chips, books (as rows or as a
 * cover strip), loading spinner, error, source name and update age. Java callers reach the kind
 * chips' scroll view as scrollView.
 */
class ExploreViewHolder(
    @JvmField val rootView: MaterialCardView,
    @JvmField val bodyOutline: FrameLayout,
    @JvmField val hostBooks: NestedScrollableHost,
    @JvmField val hostKinds: NestedScrollableHost,
    @JvmField val kindsScroll: HorizontalScrollView,
    @JvmField val booksContainer: LinearLayout,
    @JvmField val kindsContainer: LinearLayout,
    @JvmField val panelHost: FrameLayout,
    @JvmField val loadingView: RotateLoading,
    @JvmField val booksRecycler: RecyclerView,
    @JvmField val errorText: TextView,
    @JvmField val moreText: AccentTextView,
    @JvmField val nextBatchText: AccentTextView,
    @JvmField val sourceText: TextView,
    @JvmField val timeText: TextView
) : ViewHolder {

    /** The kind chips' scroll view (kindsScroll), under the name Java callers use. */
    @JvmField
    val scrollView: HorizontalScrollView = kindsScroll

    /** The card itself (rootView), under the name Java callers use. */
    @JvmField
    val cardView: MaterialCardView = rootView

    /** The card itself (rootView), as Java callers read it as a field. */
    @JvmField
    val root: MaterialCardView = rootView

    override fun getRoot(): MaterialCardView = rootView
}
