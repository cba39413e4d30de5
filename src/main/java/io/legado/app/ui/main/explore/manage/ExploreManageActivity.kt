/*
 * Manages explore containers in a list with drag, selection and a group filter, fed by a flow of
 * all containers from the view model. Each emission replaces the cached list and re-applies the
 * current filter, so changing the filter only re-filters the cache without querying again. The
 * filter string survives recreation through the saved instance state. A bottom selection toolbar
 * deletes, enables, disables or regroups the selected containers. Delete and enable/disable go
 * through the container DAO inside the view model's execute block.
 */
package io.legado.app.ui.main.explore.manage

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.actionmenu.SelectActionCallback
import app.alert.alert
import app.elrovik.ItemTouchCallback
import base.BaseActivity
import app.explore2.ExploreAdapter
import app.explore2.ExploreManageViewModel
import app.explore2.FilterPopup
import app.explore2.NewContainerIntent
import app.parse.ActivityStarterKt
import app.recycler.RecyclerViewUtils
import app.ui.binding.ExploreManageActivityBinding
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.ExploreContainer
import kotlinx.coroutines.launch
import q.v1_2

/**
 * 发现源容器管理 Activity。
 * 支持启用/禁用、自定义分组、分组过滤等。
 */
class ExploreManageActivity : BaseActivity(31), v1_2, SelectActionCallback {

    override val binding: ExploreManageActivityBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ExploreManageActivityBinding.inflate(layoutInflater) }

    val viewModel by viewModels<ExploreManageViewModel>()

    val adapter by lazy { ExploreAdapter(this) }

    /**
     * Last full list from the flow, kept so the filter can be re-applied without reloading.
     */
    private var containers: List<ExploreContainer> = emptyList()
    /**
     * An empty value means no filter, "no_group" means containers without a group, and anything
     * else is a group name.
     */
    private var filterGroup = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Restores the value saved in onSaveInstanceState. On a first start there is no saved
        // state, so it falls back to empty and all containers are shown.
        filterGroup = savedInstanceState?.getString("filterGroup") ?: ""
        updateSubtitle()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val itemTouchCallback = ItemTouchCallback(adapter)
        itemTouchCallback.dragEnabled = true
        RecyclerViewUtils.attach(binding.recyclerView, adapter, itemTouchCallback, adapter.dragSelectCallback)
        // Collected in lifecycleScope. The cache is assigned before filtering because
        // filterContainers reads containers.
        lifecycleScope.launch { viewModel.allContainers.collect { containers = it; filterContainers() } }
        // 底部选择栏
        binding.toolbar.setMainActionText(R.string.delete)
        binding.toolbar.inflateMenu(R.menu.explore_manage_sel)
        binding.toolbar.setOnMenuItemClickListener(this)
        binding.toolbar.setCallBack(this)
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.explore_manage, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_container -> ActivityStarterKt.show(this, NewContainerIntent())
            R.id.menu_explore_group_filter -> {
                // 弹出分组过滤选择
                val anchor = binding.toolbarBar.toolbar.findViewById<View>(R.id.menu_explore_group_filter)
                    ?: binding.toolbarBar.toolbar
                lifecycleScope.launch {
                    FilterPopup.show(this@ExploreManageActivity, anchor, filterGroup) { filter ->
                        filterGroup = filter
                        updateSubtitle()
                        filterContainers()
                    }
                }
            }
            // No selection or filter is passed to these calls.
            R.id.menu_enable_all -> viewModel.execute { appDb.exploreContainerDao.setAllEnabled(true) }
            R.id.menu_disable_all -> viewModel.execute { appDb.exploreContainerDao.setAllEnabled(false) }
        }
        return super.onCompatOptionsItemSelected(item)
    }

    fun updateSelectCount() {
        // The total is the adapter's item count, which is the filtered list, not every container.
        binding.toolbar.updateCount(adapter.getSelection().size, adapter.itemCount)
    }

    /**
     * With filterGroup "A", only containers for which hasGroup("group:A") is true are kept. With
     * "no_group", only those whose groupName is empty are kept. With an empty filter, the whole
     * cached list goes to the adapter unchanged, using the adapter's diff callback.
     */
    fun filterContainers() {
        var filtered = containers
        if (filterGroup.isNotEmpty()) {
            filtered = if (filterGroup == "no_group") {
                filtered.filter { it.groupName.isEmpty() }
            } else {
                val filter = "group:${filterGroup}"
                filtered.filter { it.hasGroup(filter) }
            }
        }
        adapter.setItems(filtered, adapter.diffItemCallback)
    }

    /**
     * Mirrors filterContainers: blank for no filter, the no-group label for "no_group", and
     * "group:A" for group "A".
     */
    fun updateSubtitle() {
        binding.toolbarBar.setSubtitle(
            if (filterGroup.isEmpty()) ""
            else if (filterGroup == "no_group") getString(R.string.no_group)
            else "group:${filterGroup}"
        )
    }

    override fun selectAll(selectAll: Boolean) {
        // A false value is handled by revertSelection, the same call the revertSelection callback
        // below makes.
        if (selectAll) adapter.selectAll() else adapter.revertSelection()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("filterGroup", filterGroup)
    }

    override fun revertSelection() {
        adapter.revertSelection()
    }

    fun deleteContainers(vararg containers: ExploreContainer) {
        viewModel.execute {
            appDb.exploreContainerDao.delete(*containers)
        }
    }

    override fun onClickMainAction() {
        val selection = adapter.getSelection()
        // With an empty selection nothing happens and no dialog is shown; otherwise deletion waits
        // for the OK button.
        if (selection.isEmpty()) return
        alert(R.string.draw, null) {
            okButton {
                deleteContainers(*selection.toTypedArray())
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.menu_enable_selection -> {
                // The selection is read before execute, so the block uses the items selected at
                // click time. Unlike the group actions, no empty check is made here.
                val selection = adapter.getSelection()
                viewModel.execute { appDb.exploreContainerDao.setEnabled(selection, true) }
            }

            R.id.menu_disable_selection -> {
                val selection = adapter.getSelection()
                viewModel.execute { appDb.exploreContainerDao.setEnabled(selection, false) }
            }

            R.id.menu_add_group -> {
                val selection = adapter.getSelection()
                // Group actions run only with a non-empty selection, and they are launched in
                // lifecycleScope.
                if (selection.isNotEmpty()) {
                    lifecycleScope.launch {
                        viewModel.addGroup(selection)
                    }
                }
            }

            R.id.menu_remove_group -> {
                val selection = adapter.getSelection()
                if (selection.isNotEmpty()) {
                    lifecycleScope.launch {
                        viewModel.removeGroup(selection)
                    }
                }
            }
        }
        // Every item counts as handled, including ids not matched above.
        return true
    }






}
