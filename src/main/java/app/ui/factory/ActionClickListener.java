/*
 * Handles clicks for a SelectionDialog, with the branch fixed by the kind given at construction.
 * Kind 0 calls the dialog's X(). Kind 1 shows a LoadingDialog and starts a SelectionTask on the
 * dialog's view model, with a completion handler. Any other kind toggles every entry of the view
 * model's selectedStates list, then refreshes the adapter and the dialog's selection state.
 */
package app.ui.factory;

import android.app.Dialog;
import android.view.View;

import app.binding2.LoadingDialog;
import jobs.CoroutineTask;
import app.coroutine.ResultHandler;
import app.dialog.CoroutineUtils;
import app.export.DeleteContainersCoroutine;
import app.misc.SwitchTask;

import java.util.Iterator;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0, 1, or any other value for the toggle-all branch.
     */
    public final int kind;
    public final SelectionDialog dialog;

    public ActionClickListener(SelectionDialog selectionDialog, int i) {
        this.kind = i;
        this.dialog = selectionDialog;
    }

    @Override
    public final void onClick(View view) {
        SelectionDialog selectionDialog = this.dialog;
        switch (this.kind) {
            case 0:
                kotlin.reflect.KProperty[] propertyArrayArr = SelectionDialog.delegatedProperties;
                selectionDialog.X();
                return;
            case 1:
                kotlin.reflect.KProperty[] propertyArrayArr2 = SelectionDialog.delegatedProperties;
                // The loading dialog is shown before the task starts and is handed to the
                // SwitchTask, which reaches the coroutine through the ResultHandler set as its
                // onFinally handler.
                Dialog loadingDialog = new LoadingDialog(Objects.requireNonNull(selectionDialog.requireContext()));
                loadingDialog.show();
                SelectionViewModel viewModel = selectionDialog.getViewModel();
                SwitchTask switchTask = new SwitchTask(12, loadingDialog, selectionDialog);
                CoroutineTask coroutine = CoroutineUtils.execute(viewModel, null, null, new SelectionTask(viewModel, null, 1), 31);
                DeleteContainersCoroutine finishCoroutine = new DeleteContainersCoroutine(switchTask, null, 6);
                coroutine.onFinally = new ResultHandler(finishCoroutine);
                return;
            default:
                kotlin.reflect.KProperty[] propertyArrayArr3 = SelectionDialog.delegatedProperties;
                Iterator it = selectionDialog.getViewModel().selectedStates.iterator();
                // allSelected stays true only when every entry is true; an empty list also leaves
                // it true, and the second loop then has nothing to change.
                boolean allSelected = true;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (!((Boolean) it.next()).booleanValue()) {
                        allSelected = false;
                        break;
                    }
                }
                // Select all, or clear all when everything is already selected
                Iterator it2 = selectionDialog.getViewModel().selectedStates.iterator();
                // Example: [true, false, true] gives allSelected false, so every entry becomes
                // true; [true, true] gives allSelected true, so every entry becomes false.
                int index = 0;
                while (it2.hasNext()) {
                    Object next = it2.next();
                    int nextIndex = index + 1;
                    // index can only go negative if the counter overflows past Integer.MAX_VALUE
                    // entries.
                    if (index < 0) {
                        jg.b_2.Q();
                        throw null;
                    }
                    // Only entries whose value differs from the target are written; matching ones
                    // are left as they are.
                    if (((Boolean) next).booleanValue() != (!allSelected)) {
                        selectionDialog.getViewModel().selectedStates.set(index, Boolean.valueOf(!allSelected));
                    }
                    index = nextIndex;
                }
                ((SelectionAdapter) selectionDialog.adapterDelegate.getValue()).notifyDataSetChanged();
                selectionDialog.updateSelectionState();
                return;
        }
    }
}
