/*
 * Routes many unrelated UI and library callbacks through one class that implements a one-argument
 * function, so each call site creates an instance instead of its own lambda. Each instance fixes a
 * branch number, an owner and a payload at construction; calling it casts those two values, plus
 * the argument, to the types that branch expects and runs that branch. Most branches start
 * view-model tasks, build alert contents or inflate list items, and a few branches return the
 * binding or object they create. A branch number with no matching case, including a negative one,
 * falls through to the keyboard-assist editor branch at the end.
 */
package app.ui.dispatch

import android.net.Uri
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionListener
import app.adapter.BindingViewHolder
import app.dialog.DialogHelper
import app.dialog.CoroutineUtils as ViewModelTasks
import books.BookExtensions
import app.bookgroup.AddBookGroupTask
import app.bookgroup.BookGroupCallback
import app.ui.group.BookGroupDialog
import app.core.ErrorHandlerWrapper as CallbackLambda
import app.click.ClickListener
import app.config.AppConfig
import app.coroutine.ResultHandler
import app.databinding.DialogListBinding
import app.ui.binding.EditTextDialogBinding
import app.ui.binding.HttpTtsItemBinding
import app.databinding.KeyValueEditBinding
import app.ui.binding.PathPickerItemBinding
import app.binding2.GroupDialog
import app.dialog.ImageDialog
import reader.ui.OnViewClickListener
import app.engine.SelectItemTypeToken
import reader.ui.ThemeSettingsDialog
import app.core.ErrorHandlerWrapper
import app.highlight.DeleteHighlightRuleTask
import app.highlight.HighlightRuleAdapter
import app.highlight.MoveHighlightRuleTask
import app.home.MainTaskLambda
import app.keyboard.KeyboardAssistsDialog
import app.lambda.ViewModelLambda
import app.launch.SelectFolderInput
import app.manage.ReadAndDeleteTask
import app.book.content.MangaActionListener
import login.OpenUriFragment
import app.explore2.RefreshTask
import app.result.ErrorLambda
import app.shelf.ShelfLambda
import app.sidesheet.TaskRunnable
import app.source.BookSourceModel
import app.task.FileTaskLambda
import app.task.ViewModelTaskLambda
import app.utils.ActivityExtensions
import app.parse.FileUtils as ContextUtils
import utils.CacheStore as DiskCache
import utils.Extensions
import app.parse.GsonProvider
import app.utils.ViewExtensions
import app.actionmenu.ActionMenuPopup
import app.widget.FieldSmoothScroller
import com.google.gson.JsonSyntaxException
import com.moread.reader.R
import io.ktor.server.application.ApplicationCallPipeline
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.HighlightRule
import io.legado.app.data.entities.HttpTTS
import io.legado.app.data.entities.KeyboardAssist
import io.legado.app.help.config.ReviewIconStore
import app.dialog.AlertBuilder
import io.legado.app.lib.dialogs.SelectItem
import io.legado.app.ui.book.manage.BookshelfManageActivity
import io.legado.app.ui.book.manga.ReadMangaActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.file.FileManageActivity
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.widget.FieldNavBar
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Shared one-argument callback; [type] selects which action runs with [owner] and [payload].
 */
class LambdaDispatcher : (Any?) -> Any?
{
    /**
     * Branch selector read on every call; it never changes after construction, so an instance
     * always runs the same branch.
     */
    val type: Int
    /**
     * Owner and payload are untyped, and each branch casts them, so a mismatched pair throws
     * ClassCastException at call time rather than at construction.
     */
    val owner: Any?
    val payload: Any?

    constructor(adapter: FileManagePathAdapter, activity: FileManageActivity)
    {
        // This constructor always selects branch 1, the file-manager root path item, with the
        // adapter as payload and the activity as owner.
        type = 1
        payload = adapter
        owner = activity
    }

    /**
     * General constructor; the caller must pair type with the owner and payload classes that
     * branch casts to.
     */
    constructor(type: Int, owner: Any?, payload: Any?)
    {
        this.type = type
        this.owner = owner
        this.payload = payload
    }

    override fun invoke(p0: Any?): Any?
    {
        // Branches that produce a value return early; every other branch falls through to the
        // final Unit.
        when (type)
        {
            0 -> { val activity = owner as FileManageActivity
            val file = payload as File
            val action = p0 as String
            // Any action string other than "delete" is ignored.
            if (action == "delete")
            {
            val viewModel = activity.viewModel
            val task = ViewModelTasks.execute(viewModel, null, null, FileTaskLambda(file, null, 19), 31)
            task.successCallback = CallbackLambda(17, null, ViewModelLambda(viewModel, null, 28))
            task.errorCallback = CallbackLambda(17, null, FileManageLambda(viewModel, null, 0))
            } }
            1 -> { val adapter = payload as FileManagePathAdapter
            val activity = owner as FileManageActivity
            val parent = p0 as ViewGroup
            // Builds the fixed "root" breadcrumb entry; the caller receives the binding and
            // attaches it.
            val binding = PathPickerItemBinding.inflate(adapter.inflater, parent)
            binding.textView.text = "root"
            binding.imageView.setImageDrawable(adapter.rootIcon)
            binding.root.setOnClickListener(ClickListener(26, activity, adapter))
            return binding }
            2 -> { val binding = owner as EditTextDialogBinding
            val dialog = payload as FolderPickerDialog
            val name = (binding.editView as android.widget.TextView).text?.toString()
            // A null or blank name shows a toast instead of starting a task; a valid name is
            // trimmed first, so "  docs " creates "docs".
            if (name != null && !name.isBlank())
            {
            val viewModel = dialog.viewModel
            val folderName = name.trim()
            val task = ViewModelTasks.execute(viewModel, null, null, ViewModelTaskLambda(20, viewModel, folderName, null), 31)
            task.successCallback = CallbackLambda(17, null, ViewModelLambda(viewModel, null, 29))
            task.errorCallback = CallbackLambda(17, null, FolderPickerLambda(viewModel, null, 0))
            }
            else
            Extensions.showToast(dialog, "文件夹名不能为空") }
            3 -> { val adapter = owner as FolderPickerPathAdapter
            val dialog = payload as FolderPickerDialog
            val parent = p0 as ViewGroup
            val binding = PathPickerItemBinding.inflate(adapter.inflater, parent)
            binding.textView.text = "root"
            binding.imageView.setImageDrawable(adapter.rootIcon)
            binding.root.setOnClickListener(ClickListener(27, dialog, adapter))
            return binding }
            // Moves the field list to the tapped index for the navigation bar.
            4 -> { val recyclerView = owner as RecyclerView
            val navBar = payload as FieldNavBar
            val index = p0 as Int
            val manager = recyclerView.layoutManager as? LinearLayoutManager
            if (manager != null)
            {
            // The top is null when the target row is not laid out, which sends control to the jump
            // branch.
            val top = manager.findViewByPosition(index)?.top
            // Scroll smoothly only when the target is within two screen heights
            if (top != null && recyclerView.height > 0 && Math.abs(top) <= recyclerView.height * 2)
            {
            // Both paths set the pending-selection flag before scrolling begins.
            navBar.isSelectionPending = true
            val scroller = FieldSmoothScroller(navBar.context)
            scroller.targetPosition = index
            manager.startSmoothScroll(scroller)
            }
            else
            {
            navBar.isSelectionPending = true
            // With height 1000, a top of -1500 gives 1500 <= 2000 and scrolls smoothly, while 2500
            // or an off-screen row jumps straight there with a 4dp offset and then posts a
            // runnable to run after layout.
            manager.scrollToPositionWithOffset(index, ContextUtils.dp(4f).toInt())
            recyclerView.post(TaskRunnable(navBar, 25))
            }
            } }
            5 -> { val popup = owner as ActionMenuPopup
            @Suppress("UNCHECKED_CAST")
            val callback = payload as (String) -> Any?
            val key = p0 as String
            // The popup is dismissed before the callback runs, so the callback sees it already
            // closed.
            popup.dismiss()
            callback.invoke(key) }
            6 -> { val book = owner as Book
            val activity = payload as BookshelfManageActivity
            val alert = p0 as AlertBuilder
            // The reference lets the yes-listener read the checkbox later; for a non-local book it
            // stays null and no checkbox is added.
            val checkBoxRef = Ref.ObjectRef<CheckBox>()
            if (BookExtensions.isLocal(book))
            {
                val checkBox = CheckBox(activity)
                checkBox.setText(R.string.delete_book_file)
                // The checkbox starts from the stored deleteBookOriginal preference.
                checkBox.isChecked = AppConfig.deleteBookOriginal
                checkBoxRef.element = checkBox
                val container = LinearLayout(activity)
                container.setPadding(ContextUtils.dp(16f).toInt(), 0, ContextUtils.dp(16f).toInt(), 0)
                container.addView(checkBoxRef.element)
                alert.builder.w(container)
            }
            alert.yesButton(ActionListener(6, checkBoxRef, activity, book)) }
            7 -> { val checkBox = owner as CheckBox
            val activity = payload as BookshelfManageActivity
            // The checkbox state is saved as the new preference before the delete task starts with
            // the current selection.
            Extensions.putBoolean(AppConfig::class, "deleteBookOriginal", checkBox.isChecked)
            val viewModel = activity.viewModel
            val books = activity.adapter.selection
            val deleteOriginal = checkBox.isChecked
            ViewModelTasks.execute(viewModel, null, null, ReadAndDeleteTask(books, deleteOriginal, null), 31) }
            // Passes the argument to u on the owner, then to a on the payload only when the
            // payload is non-null.
            8 -> { val composition = owner as t1.n_2
            val observer = payload as z0.c0_2?
            composition.u(p0)
            observer?.a(p0) }
            // Both fields below are written while holding the lock on c, so they change together.
            9 -> { val recomposer = owner as t1.e1_2
            val cause = payload as Throwable?
            val error = p0 as Throwable?
            synchronized(recomposer.c)
            {
            // The close cause keeps a non-cancellation error as suppressed
            val closeCause = cause?.apply { if (error != null && error !is CancellationException) addSuppressed(error) }
            // A null payload leaves the stored cause null even when an argument error is present.
            recomposer.e = closeCause
            recomposer.u.value = t1.b1_2.ShutDown
            } }
            10 -> { val activity = owner as ReadMangaActivity
            val book = payload as Book
            val alert = p0 as AlertBuilder
            // Asks whether to add the open book to the shelf, with separate listeners for yes and
            // no.
            alert.setMessage(activity.getString(R.string.check_add_bookshelf, book.name))
            alert.yesButton(MangaActionListener(activity, 0))
            alert.noButton(MangaActionListener(activity, 1)) }
            11 -> { val adapter = owner as HighlightRuleAdapter
            val holder = payload as BindingViewHolder
            val enabled = p0 as Boolean
            // getOrNull guards against a stale or -1 layout position; in that case the toggle is
            // ignored.
            val rule = adapter.rules.getOrNull(holder.layoutPosition)
            if (rule != null)
            {
            rule.isEnabled = enabled
            adapter.activity.updateRule(rule)
            } }
            // Unknown actions fall through the inner when and do nothing.
            12 -> { val activity = (owner as HighlightRuleAdapter).activity
            val rule = payload as HighlightRule
            val action = p0 as String
            when (action)
            {
            "top" -> ViewModelTasks.execute(activity.viewModelLazy.value, null, null, MoveHighlightRuleTask(rule, null, 2), 31)
            "del" -> DialogHelper.alert(activity, R.string.draw, null, DeleteHighlightRuleTask(activity, rule, 0))
            "bottom" -> ViewModelTasks.execute(activity.viewModelLazy.value, null, null, MoveHighlightRuleTask(rule, null, 1), 31)
            } }
            13 -> { val fragment = owner as OpenUriFragment
            val uri = payload as Uri
            // When the fragment has no context the URI is not opened.
            fragment.context?.let { ContextUtils.openUri(it, uri) } }
            14 -> { val binding = owner as EditTextDialogBinding
            val dialog = payload as GroupDialog
            val name = (binding.editView as android.widget.TextView).text?.toString()
            if (name != null && !name.isBlank())
            // Null or blank names are dropped without feedback.
            dialog.viewModelLazy.value.addGroup(name) }
            15 -> { val dialog = owner as GroupDialog
            val groupName = payload as String?
            val alert = p0 as AlertBuilder
            val binding = EditTextDialogBinding.inflate(dialog.layoutInflater)
            val editView = binding.editView as android.widget.TextView
            editView.setHint(R.string.group_name)
            // A null group name leaves the field empty, as when a new group is being created.
            editView.setText(groupName)
            alert.builder.w(binding.contentView)
            alert.yesButton(ActionListener(7, dialog, groupName, binding))
            AlertBuilder.cancelButton(alert) }
            16 -> { val activity = owner as MainActivity
            val source = payload as BookSourceModel
            val viewModel = activity.viewModel
            val key = source.sourceKey
            // Starts a main-screen task keyed by the source's key.
            ViewModelTasks.execute(viewModel, null, null, MainTaskLambda(1, key, null), 31) }
            17 -> { val cache = owner as wu.m
            val editor = payload as wu.g_2
            // Holds the owner's monitor while calling c on the payload.
            synchronized(cache) { editor.c() } }
            18 -> { val activity = owner as ReadBookActivity
            val src = payload as String
            val action = p0 as String
            when (action)
            {
            "menu" -> activity.showMenu()
            "save" -> { val path = DiskCache.get().getString("imagePath")
            // With a stored image path the image is saved there directly; otherwise the folder
            // picker is launched with the image source.
            if (!path.isNullOrEmpty())
            activity.viewModel.saveImage(Uri.parse(path), src)
            else
            activity.folderLauncher.launch(SelectFolderInput(src, 22), null) }
            "show" -> ActivityExtensions.showDialog(activity, ImageDialog(src, null))
            "refresh" -> { val task = ViewModelTasks.execute(activity.viewModel, null, null, RefreshTask(21, src, null), 31)
            task.finallyCallback = ResultHandler(ErrorHandlerWrapper(2, null, 17)) }
            "selectFolder" -> ContextUtils.selectFolder(activity.folderLauncher)
            }
            // The image popup is dismissed after every action, including unrecognised ones.
            activity.imagePopupLazy.value.dismiss() }
            19 -> { val menu = owner as ReadMenu
            val popup = payload as ActionMenuPopup
            val action = p0 as String
            ReadMenu.handleAction(menu, popup, action) }
            20 -> { val binding = owner as EditTextDialogBinding
            val dialog = payload as BookGroupDialog
            val waitDialog = dialog.waitDialogLazy
            val name = (binding.editView as android.widget.TextView).text?.toString()
            // Only a null name is rejected here; the wait dialog is shown before the task starts.
            if (name != null)
            {
            waitDialog.value.binding.messageView.text = "添加中..."
            waitDialog.value.show()
            val viewModel = dialog.viewModel
            val groupId = dialog.groupId
            val resultRef = zp.y_2()
            // The shared result holder is created here and passed to both the add task and its
            // success handler.
            val task = ViewModelTasks.execute(viewModel, null, null, AddBookGroupTask(viewModel, groupId, name, resultRef, null), 31)
            task.successCallback = CallbackLambda(17, null, ShelfLambda(resultRef, viewModel, null, 7))
            task.errorCallback = CallbackLambda(17, null, ErrorLambda(3, null, 15))
            task.finallyCallback = ResultHandler(BookGroupCallback(viewModel, null, 0))
            // The running task is kept on the view model.
            viewModel.addTask = task
            } }
            @Suppress("UNCHECKED_CAST")
            21 -> return io.ktor.server.application.createApplicationPlugin(owner as String, payload as io.ktor.server.application.PluginBuilder<Unit>.() -> Unit).install(p0 as io.ktor.server.application.Application) {}
            22 -> { val icon = owner as ReviewIconStore.ReviewIcon
            val callback = payload as () -> Any?
            ReviewIconStore.removeIcon(icon)
            callback.invoke() }
            23 -> { val dialog = owner as ThemeSettingsDialog
            val listBinding = payload as DialogListBinding
            // Builds the system-default engine row, hides its edit and delete icons and returns
            // the item binding to the caller.
            val itemBinding = HttpTtsItemBinding.inflate(dialog.layoutInflater, listBinding.container)
            val radio = itemBinding.nameRadio
            dialog.radioButtons.add(radio)
            ViewExtensions.gone(itemBinding.editIcon)
            ViewExtensions.gone(itemBinding.deleteIcon)
            ViewExtensions.visible(itemBinding.sysLabel)
            radio.text = "系统默认"
            // An empty tag marks this row as the system default.
            radio.tag = ""
            // The default entry is checked unless a stored selection names another engine
            var isDefault = true
            val selected = dialog.selectedEngine
            if (selected != null)
            {
            if (Extensions.isJson(selected))
            {
            val gson = GsonProvider.get()
            @Suppress("UNCHECKED_CAST")
            val item = runCatching {
            val json = dialog.selectedEngine ?: throw JsonSyntaxException("解析字符串为空")
            gson.fromJson<Any>(json, SelectItemTypeToken().type) as SelectItem<String>
            }.getOrNull()
            // For example, null keeps the default checked, a plain non-JSON string unchecks it,
            // JSON with a non-empty value unchecks it, and JSON that fails to parse or has an
            // empty value keeps it checked.
            if (!item?.value.isNullOrEmpty()) isDefault = false
            }
            else
            isDefault = false
            }
            radio.isChecked = isDefault
            // The radio button was added to the dialog's list above, before the click listener is
            // attached.
            radio.setOnClickListener(OnViewClickListener(dialog, 0))
            return itemBinding }
            24 -> { val dialog = owner as ThemeSettingsDialog
            val tts = payload as HttpTTS
            val alert = p0 as AlertBuilder
            // Confirms deleting the named HTTP TTS entry; the cancel button is given no listener.
            alert.setMessage(dialog.getString(R.string.sure_del_any, tts.name))
            alert.okButton(ws.t_2(tts, 6))
            alert.noButton(null) }
            25 -> { val keySerializer = owner as ut.c_2
            val valueSerializer = payload as ut.c_2
            val descriptorBuilder = p0 as wt.a_2
            // Adds the "key" element first and "value" second, which sets their indices in the
            // descriptor.
            wt.a_2.a(descriptorBuilder, "key", keySerializer.descriptor)
            wt.a_2.a(descriptorBuilder, "value", valueSerializer.descriptor)
            return Unit }
            else -> { val dialog = owner as KeyboardAssistsDialog
            val assist = payload as KeyboardAssist?
            val alert = p0 as AlertBuilder
            val dialogBuilder = alert.builder
            (dialogBuilder.c as l.f_2).d = "辅助按键"
            val binding = KeyValueEditBinding.inflate(dialog.layoutInflater)
            val valueLayout = binding.valueLayout
            binding.keyLayout.setHint("key")
            binding.keyEdit.setText(assist?.key)
            valueLayout.setHint("value")
            ViewExtensions.visible(valueLayout)
            binding.valueEdit.setText(assist?.value)
            dialogBuilder.w(binding.root)
            AlertBuilder.cancelButton(alert)
            // The yes-listener receives the dialog, the editor binding and the possibly null
            // assist.
            alert.yesButton(ActionListener(14, dialog, binding, assist)) }
        }
        // Branches that do not return early give Unit.
        return Unit
    }

}
