/*
 * Builds the contents view in code: a frame holding the chapter list, then the progress bar drawn
 * over it, with both kept in a Binding for callers.
 */
package toc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.Book

/** A book's contents as a fragment: a progress bar while loading and the chapter list. */
class TocFragment(private val book: Book) : Fragment() {
    class Binding(val root: FrameLayout, val refreshProgress: ContentLoadingProgressBar, val recyclerView: RecyclerView)

    /**
     * Made on the first read of value, by onCreateView or a caller, and kept for the fragment's
     * life, so a recreated view reuses the same adapter and its items.
     */
    val adapter: Lazy<TocAdapter> = lazy { TocAdapter() }
    private var binding: Binding? = null

    fun book(): Book = book

    /**
     * Throws before onCreateView has run.
     */
    fun binding(): Binding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TocFragment.adapter.value
        }
        val progress = ContentLoadingProgressBar(context)
        val root = FrameLayout(context).apply {
            addView(list)
            addView(progress)
        }
        // Replaced with each new view, so it always holds the latest one.
        binding = Binding(root, progress, list)
        return root
    }
}
