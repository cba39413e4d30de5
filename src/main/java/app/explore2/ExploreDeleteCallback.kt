/*
 * Runs a two-step delete: action 0 receives an AlertBuilder and sets the message, a plain No
 * button and a Yes button that carries a new instance with action 1. Action 1 runs when Yes is
 * tapped, cleans up the container on the IO dispatcher, and dismisses the fragment only after that
 * finishes.
 */
package app.explore2

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import app.dialog.AlertBuilder
import com.moread.reader.R
import io.legado.app.data.entities.ExploreContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 删除探索容器的确认对话框回调
 * action 0：配置对话框；其他：确认删除
 */
class ExploreDeleteCallback(
    private val fragment: ExploreFragment,
    private val container: ExploreContainer,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(token: Any?) {
        when (action) {
            0 -> {
                val builder = token as AlertBuilder
                builder.setMessage(fragment.getString(R.string.sure_del) + "\n" + container.displayTitle)
                builder.noButton(null)
                builder.yesButton(ExploreDeleteCallback(fragment, container, 1))
            }
            else -> {
                // The cast only asserts that the Yes button passes a DialogInterface; any other
                // token throws ClassCastException.
                token as DialogInterface
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        app.explore.ExploreContainerCleaner(0, container).run()
                    }
                    fragment.dismiss()
                }
            }
        }
    }
}
