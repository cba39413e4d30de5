/*
 * Waits until the main message queue has no work, then hands the activity's current getIntent()
 * and its view model to ReadBookViewModel.handleIntent.
 */
package app.reader;

import android.content.Intent;
import android.os.MessageQueue;

import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.ReadBookViewModel;

public final class IntentIdleHandler implements MessageQueue.IdleHandler {

    public final ReadBookActivity activity;

    public IntentIdleHandler(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean queueIdle() {
        ReadBookViewModel viewModel = this.activity.getViewModel();
        Intent intent = this.activity.getIntent();
        ReadBookViewModel.handleIntent(viewModel, intent);
        // Returning false removes the handler after its first run.
        return false;
    }
}
