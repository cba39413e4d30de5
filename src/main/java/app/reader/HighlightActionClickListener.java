/*
 * Click handler for the two-button highlight rule popup. Action 0 opens the edit dialog for the
 * activity's selected highlight rule, and any other action disables that rule and launches a
 * background task with it. Both paths dismiss the popup afterwards, including when no rule is
 * selected.
 */
package app.reader;

import android.os.Bundle;
import android.view.View;

import app.parse.ActivityStarterKt;
import app.ui.highlight.HighlightRuleEditDialog;
import io.legado.app.data.entities.HighlightRule;
import io.legado.app.ui.book.read.ReadBookActivity;
import logging.AppLogger;
import jobs.CoroutineTask;
import app.coroutine.ResultHandler;
import app.core.ErrorHandlerWrapper;
import app.highlight.MoveHighlightRuleTask;

public final class HighlightActionClickListener implements View.OnClickListener {
    public final int action;
    public final HighlightActionPopup popup;
    public HighlightActionClickListener(HighlightActionPopup popup,int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The popup's host is cast to ReadBookActivity, so any other host type throws
                // ClassCastException here.
                final ReadBookActivity activity = (ReadBookActivity) popup.host;
                HighlightRule rule = activity.selectedHighlightRule;
                if (rule != null) {
                    long id = rule.getId();
                    HighlightRuleEditDialog dialog = new HighlightRuleEditDialog();
                    Bundle bundle = new Bundle();
                    // The dialog receives only the rule id under the key "id", not the rule
                    // object.
                    bundle.putLong("id", id);
                    dialog.setArguments(bundle);
                    ActivityStarterKt.showDialog(activity, dialog);
                }
                popup.dismiss();
                return;
            }
            default: {
                ReadBookActivity activity2 = (ReadBookActivity) popup.host;
                HighlightRule rule2 = activity2.selectedHighlightRule;
                if (rule2 != null) {
                    // The rule is marked disabled in memory before it is handed to
                    // MoveHighlightRuleTask.
                    rule2.setEnabled(false);
                    CoroutineTask task = AppLogger.launch(null, null, null, null, null, new MoveHighlightRuleTask(rule2, null, 4), 31);
                    ErrorHandlerWrapper errorHandler = new ErrorHandlerWrapper(2, null, 12);
                    // Failures of the launched task are routed to a ResultHandler that wraps an
                    // ErrorHandlerWrapper.
                    task.onError = new ResultHandler(errorHandler);
                }
                popup.dismiss();
                return;
            }
        }
    }
}
