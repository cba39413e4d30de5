// The background work of the group dialog's add prompt: adds a group named name (under groupId when free)
// and leaves the number of groups added in resultRef for the success callback.
package app.bookgroup

import app.ui.group.BookGroupViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AddBookGroupTask(
    private val viewModel: BookGroupViewModel,
    private val groupId: Long,
    private val name: String,
    private val resultRef: zp.y_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        resultRef.a = viewModel.insertGroup(groupId, name)
        return Unit
    }
}
