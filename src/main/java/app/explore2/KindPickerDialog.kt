/*
 * Lists a book source's kinds in a RecyclerView. On creation it wires the add and done buttons to
 * KindPickerClickListener, looks up the source named by the "sourceUrl" argument on the IO
 * dispatcher, and then hands itself to ExploreTask to fill the list. A "resultKey" argument hides
 * the source panel and the change-source and clear-history controls. bookSource stays null until
 * that lookup finishes, and stays null if no sourceUrl is given.
 */
package app.explore2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDialogFragment
import io.legado.app.data.appDb
import app.utils.gone
import app.utils.setLayout
import app.binding.ViewBindingFactory
import app.legado.tasks.ExploreTask
import com.moread.reader.R
import io.legado.app.data.entities.BookSource
import app.ui.binding.KindPickerBinding as DialogKindPickerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分类选择对话框
 */
class KindPickerDialog : BaseDialogFragment(R.layout.dialog_kind_picker, true) {

    companion object

    val binding by ViewBindingFactory(DialogKindPickerBinding::bind)
    /**
     * The adapter is lazy because requireContext works only once the fragment is attached.
     */
    val adapter by lazy { ExploreKindAdapter(requireContext()) }

    var bookSource: BookSource? = null

    /** The dialog's views as ExploreTask 2 reads them (its source's name and the kinds' spinner). */
    fun getBinding2() = binding

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvFavorite.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFavorite.adapter = adapter

        binding.btnAdd.setOnClickListener(KindPickerClickListener(this, 0))
        binding.btnDone.setOnClickListener(KindPickerClickListener(this, 1))

        val fixedSourceUrl = arguments?.getString("sourceUrl")
        val isFixedSource = arguments?.getString("resultKey") != null

        if (isFixedSource) {
            // 指定了 resultKey 时隐藏这些控件
            binding.flSourcePanel.gone()
            binding.ivChangeSource.gone()
            binding.ivClearHistory.gone()
        }

        // The progress bar covers only the database lookup and is hidden before ExploreTask
        // starts.
        binding.progressBar.show()
        viewLifecycleOwner.lifecycleScope.launch {
            bookSource = withContext(Dispatchers.IO) {
                fixedSourceUrl?.let { appDb.bookSourceDao.getBookSource(it) }
            }
            binding.progressBar.hide()
            // The source's kinds fill the list (ExploreTask 2).
            if (fixedSourceUrl != null) ExploreTask(this@KindPickerDialog, isFixedSource, fixedSourceUrl).run()
        }
    }

    override fun onStart() {
        super.onStart()
        setLayout(0.9f)
    }
}
