// The scheduled-task screen: the tasks (select, enable), a new task, and a cron for the selected ones.
package io.legado.app.ui.autoTask

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.LinearLayout
import app.utils.toastOnUi
import utils.applyInsets
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.autotask.AutoTaskRule
import app.compose.LambdaDispatcher
import app.core.ActionLambda
import app.core.InsertAdapter
import app.db.DbUtils
import app.parse.AppUtils
import app.ui.binding.EditTextDialogBinding
import app.ui.binding.RecyclerViewBinding
import app.ui.factory.ProviderSupplier
import base.BaseActivity
import com.moread.reader.R
import e3.ApplicationStep
import io.legado.app.data.appDb
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class AutoTaskActivity : BaseActivity() {

    /** Where the URLs typed into an import are kept (app/callbacks/ActionHandler reads it). */
    @JvmField val historyKey = "autoTaskRecordKey"

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var initMarker: Int = 0
    }

    val viewModel: AutoTaskViewModel = AutoTaskViewModel()

    /** The editor's keyboard tool over the screen's root (ProviderSupplier 10); its keyboardHeight follows the soft keyboard. */
    @Suppress("UNCHECKED_CAST")
    val keyboardTool: Lazy<keyboard.KeyboardTool> = lazy(ProviderSupplier(this, 10) as () -> keyboard.KeyboardTool)

    /** A task run's debug line, shown as a toast. */
    fun showDebugMessage(msg: String, state: Int) {
        toastOnUi(msg)
    }
    val adapter: AutoTaskAdapter = AutoTaskAdapter()

    override val binding: RecyclerViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecyclerViewBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The window insets (LambdaDispatcher 9): the navigation bar pads the root, the soft keyboard goes to the keyboard tool.
        val insets = LambdaDispatcher(this, 9)
        binding.root.applyInsets { insets(binding.root, it) }
        viewModel.onTasksLoaded = { tasks -> runOnUiThread { adapter.setItems(tasks) } }
        adapter.onEnable = { task, enabled ->
            task.isEnabled = enabled
            save(task)
        }
        lifecycleScope.launch { withContext(Dispatchers.IO) { viewModel.loadTasks() } }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.menu_add, 0, R.string.add)
        menu.add(0, R.id.menu_set_cron, 1, R.string.set_cron)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> showEditDialog()
            R.id.menu_set_cron -> {
                // The cron for the selected tasks: ActionLambda kind 9 checks and saves it.
                val editBinding = EditTextDialogBinding.inflate(layoutInflater)
                AlertDialog.Builder(this)
                    .setTitle(R.string.set_cron)
                    .setView(editBinding.root)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> ActionLambda(9, editBinding, this).invoke(dialog) }
                    .show()
            }
        }
        return true
    }

    /** A new task: its name, cron and script; a cron that does not parse is refused. */
    private fun showEditDialog() {
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val name = EditText(this).apply { hint = "name" }.also { form.addView(it) }
        val cron = EditText(this).apply { hint = "cron" }.also { form.addView(it) }
        val script = EditText(this).apply { hint = "script" }.also { form.addView(it) }
        AlertDialog.Builder(this)
            .setView(form)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val cronText = cron.text.toString().trim()
                if (cronText.isNotEmpty() && AppUtils.parseCron(cronText) == null) {
                    toastOnUi(R.string.auto_task_cron_invalid)
                    return@setPositiveButton
                }
                save(AutoTaskRule(taskId = UUID.randomUUID().toString(), ruleName = name.text.toString(),
                    cron = cronText.ifEmpty { null }, script = script.text.toString()), true)
            }
            .show()
    }

    /** Saves [task]; a new one goes after the others (the next sort order, ApplicationStep 28). */
    private fun save(task: AutoTaskRule, isNew: Boolean = false) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                DbUtils.performBlocking(appDb, false, true) {
                    if (isNew) task.sortOrder = ApplicationStep(28).invoke(it) as Int + 1
                    InsertAdapter(0).insertAll(it, arrayOf(task))
                }
                viewModel.loadTasks()
            }
        }
    }
}
