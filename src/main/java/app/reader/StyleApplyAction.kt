package app.reader

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Updates the item for [key] and launches the follow-up work in the scope of
 * the holder's fragment; edits of an existing entry and new entries differ.
 */
class StyleApplyAction(
    private val config: CommentFields,
    private val viewModel: BottomSheetFragment,
    private val key: String,
    private val holder: ReviewCommentDelegate,
    private val fallback: String,
) : Function0<Unit> {
    override operator fun invoke() {
        val delegate = holder
        val host = delegate.state
        val style = config
        val fragment = viewModel
        val parentKey = key
        // An edit updates the item with false and commits through commitEdit. A new entry uses
        // true and commitNew.
        if (style.isEditing) {
            // editingKey is read before the launch, so later changes to config do not alter this
            // commit.
            val editingKey = style.editingKey
            fragment.updateItem(parentKey, null, false)
            // Launched in the host's lifecycleScope, so the commit is cancelled if that lifecycle
            // ends first.
            host.lifecycleScope.launch { host.commitEdit(editingKey, parentKey, delegate) }
        } else {
            fragment.updateItem(parentKey, null, true)
            host.lifecycleScope.launch { host.commitNew(parentKey, fallback, delegate) }
        }
    }
}
