/*
 * Does one of three jobs chosen by the action code: fills the ExploreFragment form from a stored
 * container, fails a waiting continuation after a delay, or fills a HighlightRuleEditDialog from a
 * stored rule. Both loads reuse ExploreCachedBooksLoader actions 0 and 2 on the IO dispatcher and
 * touch views only after withContext returns to the caller's dispatcher. Filling the form also
 * records prevKey, which the save click later compares to decide whether the cached books must be
 * cleared.
 */
package app.explore2

import app.base.BaseDialogFragment
import app.ui.highlight.HighlightRuleEditDialog
import app.utils.showToast
import app.utils.toastOnUi
import com.moread.reader.R
import io.legado.app.data.entities.ExploreContainer
import io.legado.app.data.entities.HighlightRule
import io.legado.app.utils.TimeoutCancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 按 action 执行：
 * 0 加载探索容器到编辑界面，1 超时后以异常恢复等待中的协程，其他 加载高亮规则到编辑界面
 */
class ExploreHighlightRuleLoader private constructor(
    private val action: Int,
    private val value: Long,
    private val target: Any
) : suspend (CoroutineScope) -> Unit {

    /**
     * This constructor fixes action 1 and stores the delay in milliseconds in value.
     */
    constructor(timeMillis: Long, continuation: CancellableContinuation<Nothing>) :
        this(1, timeMillis, continuation)

    /**
     * Callers pass 0 with an ExploreFragment, or another code other than 1 with a
     * HighlightRuleEditDialog; the casts in invoke fail for any other pairing.
     */
    constructor(dialog: BaseDialogFragment, id: Long, action: Int) : this(action, id, dialog)

    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            0 -> {
                val fragment = target as ExploreFragment
                val container = withContext(Dispatchers.IO, ExploreCachedBooksLoader(value, 0)) as ExploreContainer?
                if (container == null) {
                    fragment.toastOnUi(R.string.explore_source_not_found)
                    fragment.dismiss()
                } else {
                    fragment.container = container
                    // Taken before any edits, so it reflects the stored source and kind.
                    fragment.prevKey = Triple(container.sourceUrl, container.kindUrl, container.kindTitle)
                    val binding = fragment.binding
                    fragment.showSource(container)
                    binding.viewTvTitle.setText(container.customTitle)
                    binding.viewEtGroup.setText(container.groupName)
                    // Style 1 selects grid and every other value selects list, matching the save
                    // side, which writes 1 for grid and 0 otherwise.
                    if (container.style == 1) {
                        binding.radioGrid.isChecked = true
                    } else {
                        binding.radioList.isChecked = true
                    }
                    binding.etListCount.setText(container.listCount.toString())
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = target as CancellableContinuation<Nothing>
                delay(value)
                // A continuation already resumed or cancelled during the delay is left alone; only
                // one still pending is failed with the timeout.
                if (!continuation.isCompleted) {
                    continuation.resumeWith(
                        Result.failure(TimeoutCancellationException("Timed out waiting for $value ms"))
                    )
                }
            }
            else -> {
                val dialog = target as HighlightRuleEditDialog
                val rule = withContext(Dispatchers.IO, ExploreCachedBooksLoader(value, 2)) as HighlightRule?
                if (rule != null) {
                    dialog.rule = rule
                    dialog.bindRule(rule)
                } else {
                    // A missing rule shows a short toast and closes the dialog.
                    dialog.requireActivity().showToast("规则不存在", 0)
                    dialog.dismiss()
                }
            }
        }
    }
}
