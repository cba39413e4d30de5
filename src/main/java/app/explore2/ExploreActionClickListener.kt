/*
 * Handles ExploreFragment button clicks, with the operation fixed by the action code given at
 * construction: 0 closes, 1 copies the edited form fields into the fragment's container and saves
 * it off the main thread before closing, 2 asks to confirm a delete, 3 opens a source picker, 4
 * opens the kind picker, and any other code reloads the preview. Branches 1, 2 and 4 read
 * fragment.container and return silently when it is null, so they do nothing until the container
 * has been loaded into the fragment.
 */
package app.explore2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.constant.AppPattern
import app.dialogs.alert
import app.utils.showDialogFragment
import app.utils.splitNotBlank
import com.moread.reader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ExploreFragment 按钮点击回调，action 决定执行的操作
 */
class ExploreActionClickListener(
    private val fragment: ExploreFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.dismiss()
            1 -> {
                val container = fragment.container ?: return
                // A blank or whitespace-only title is stored as null, not as an empty string.
                container.customTitle = fragment.binding.viewTvTitle.text?.toString()?.takeIf { !it.isBlank() }
                container.groupName = fragment.binding.viewEtGroup.text?.toString()?.trim() ?: ""
                container.style = if (fragment.binding.radioGrid.isChecked) 1 else 0
                // Non-numeric or empty input falls back to 3, and numbers are clamped, so "50"
                // becomes 20 and "0" becomes 1.
                container.listCount =
                    fragment.binding.etListCount.text?.toString()?.toIntOrNull()?.coerceIn(1, 20) ?: 3
                // 数据源或分类变化时需要额外处理缓存
                val sourceChanged =
                    fragment.prevKey != Triple(container.sourceUrl, container.kindUrl, container.kindTitle)
                // prevKey is the source, kind URL and kind title captured when the form was
                // filled, so sourceChanged is true only if one of those three differs now.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        ExploreContainerSaver(container, sourceChanged)
                    }
                    // Dismissal waits for the save, because this coroutine belongs to the view
                    // lifecycle and would be cancelled once the view is destroyed.
                    fragment.dismiss()
                }
            }
            2 -> {
                val container = fragment.container ?: return
                fragment.requireActivity().alert(
                    R.string.draw,
                    null,
                    ExploreDeleteCallback(fragment, container, 0)
                )
            }
            3 -> {
                val dialog = SourcePickerDialog()
                val bundle = Bundle()
                bundle.putString("resultKey", "exploreEditPickSource")
                dialog.arguments = bundle
                fragment.showDialogFragment(dialog)
            }
            4 -> {
                val container = fragment.container ?: return
                // Any kind picked earlier is cleared before the picker opens again.
                fragment.pickedKind = null
                // When kindTitles is blank, the picker is given an empty list.
                val kinds = if (!container.kindTitles.isBlank()) {
                    container.kindUrls.splitNotBlank(AppPattern.kindSeparator).toList()
                } else {
                    emptyList()
                }
                fragment.showKindPicker(container.sourceUrl, kinds)
            }
            else -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.loadPreview()
            }
        }
    }
}
