package app.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.BottomSheetBinding
import kotlin.reflect.KProperty
import nostr.ReviewDetailItem

/**
 * The reader's bottom sheet (the paragraph comment sheet): a content column holding a list. Only the
 * host part so far: its view and [binding]; the comment list itself is not written yet.
 */
open class BottomSheetFragment : Fragment() {

    private var sheetBinding: BottomSheetBinding? = null

    /** The sheet's views; valid between onCreateView and onDestroyView. */
    val binding: BottomSheetBinding
        get() = sheetBinding ?: throw IllegalStateException("BottomSheetFragment has no view")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = BottomSheetBinding.inflate(inflater, container)
        sheetBinding = created
        return created.root
    }

    /** The book or chapter url whose review the sheet shows. */
    var reviewUrl: String? = null
        private set

    /** The reply being answered inside the review; null when the review itself is shown. */
    var replyTarget: Any? = null
        private set

    /** The review the sheet shows. */
    var review: ReviewDetailItem? = null
        private set

    /** Points the sheet at [item], the review of [url]; [replyTo] is the reply being answered, if any. */
    fun bindReview(url: String, replyTo: Any?, item: ReviewDetailItem) {
        reviewUrl = url
        replyTarget = replyTo
        review = item
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sheetBinding = null
    }

    /** The sheet's views (the same as [binding]). */
    fun viewBinding(): BottomSheetBinding = binding

    /** The adapter of the sheet's list; the list must have been given one. */
    fun listAdapter(): androidx.recyclerview.widget.RecyclerView.Adapter<*> =
        checkNotNull(binding.recyclerView.adapter) { "The sheet's list has no adapter" }

    companion object {
        /** The sheet's delegated properties, as compiled callers read them to force class init. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf<KProperty<*>>(BottomSheetFragment::binding)

        /** The same properties under the name other compiled callers read (S0). */
        @JvmField
        val S0: Array<KProperty<*>> = delegatedProperties
    }
}
