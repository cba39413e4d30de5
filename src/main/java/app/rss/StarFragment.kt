// The RSS favourites list: the stars of one group, newest first; a tap opens the article, a long press asks to delete it.
package app.rss

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ActionLambda
import app.dialog.AlertBuilder
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssStar
import io.legado.app.ui.rss.read.ReadRssActivity
import main.TwoLineAdapter

open class StarFragment : Fragment() {
    /** The group shown. */
    var group = ""
    /**
     * Each row's first line is the star's title and its second line is pubDate. A tap opens
     * ReadRssActivity with the link, title, origin and image as extras. A long press goes to
     * confirmDelete.
     */
    private val adapter = TwoLineAdapter<RssStar>({ it.title }, { it.pubDate }, {
        startActivity(Intent(requireContext(), ReadRssActivity::class.java).putExtra("url", it.link)
            .putExtra("title", it.title).putExtra("origin", it.origin).putExtra("image", it.image))
    }, { confirmDelete(it) })
    private var list: RecyclerView? = null
    private var empty: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rss, container, false)
        view.requireViewById<TextView>(R.id.tv_title).setText(R.string.favorites)
        // This fragment already is the favourites list, so the layout's favourites row is hidden.
        view.requireViewById<View>(R.id.tv_favorites).visibility = View.GONE
        empty = view.requireViewById<TextView>(R.id.tv_empty_msg).apply { setText(R.string.no_favorites) }
        list = view.requireViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@StarFragment.adapter
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // The stars are read again on every resume, so stars added or removed while the fragment
        // was away show up.
        reload()
    }

    /** Reads the group's stars again. */
    fun reload() {
        val stars = appDb.openDatabase().rawQuery(
            "select origin, link, title, `group`, pubDate, image, starTime from rssStars where `group` = ? order by starTime desc", arrayOf(group)
        ).use { c ->
            generateSequence {
                // Columns are read by their position in the select list, with 0 as origin through
                // 6 as starTime. The sequence ends at the first null, when the cursor runs out,
                // and use closes the cursor afterwards.
                if (c.moveToNext()) RssStar(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getLong(6)) else null
            }.toList()
        }
        adapter.submit(stars)
        // Before onCreateView has run, empty is null, so only the adapter gets the list.
        empty?.visibility = if (stars.isEmpty()) View.VISIBLE else View.GONE
    }

    /** The delete dialog of a star (ActionLambda kind 26); the list is read again after it. */
    private fun confirmDelete(star: RssStar) {
        val alert = AlertBuilder(requireContext())
        ActionLambda(26, this, star).invoke(alert)
        // Whichever way the dialog closes, the list is read again from the database, so a deletion
        // shows at once.
        alert.setOnDismissListener { reload() }
        alert.show()
    }
}
