package app.remote

import io.legado.app.ui.book.import_.remote.RemoteBookActivity

/** Steps of the remote-book screen after its view model's work, by [kind]. 0: the add ended, so loading stops and the rows show their status. */
class RemoteBookAction(val activity: RemoteBookActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.binding.refreshProgressBar.setAutoLoading(false)
                activity.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            else -> throw IllegalStateException("RemoteBookAction has no kind $kind")
        }
    }
}
