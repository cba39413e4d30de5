package ui.owner;

import androidx.compose.ui.platform.AndroidComposeView;

import collection.Consumer;
import collection.GlobalIds;

import config.ViewConfig;

import refs.FunctionReference;

/**
 * A helper for managing the pending invalidation of nodes for {@link AndroidComposeView}.
 */
public final class NodeInvalidator {
    public final ViewConfig config;
    public final AndroidComposeView view;

    public final Consumer pendingLayers = new Consumer();
    public final Consumer pendingNodes = new Consumer();
    public boolean invalidationPending = false;

    public NodeInvalidator(ViewConfig config, AndroidComposeView view) {
        this.config = config;
        this.view = view;
        int marker = GlobalIds.marker;
    }

    public final void scheduleInvalidateNodes() {

        // Only one invalidateNodes callback is queued per pending cycle. Later calls return early
        // while the flag stays set.
        if (invalidationPending) {
            return;
        }

        FunctionReference frame = new FunctionReference(
                0,
                this,
                NodeInvalidator.class,
                "invalidateNodes",
                "invalidateNodes()V", 0,
                5
        );

        // The reference is added only when no equal one is already queued in m1.
        if (view.m1.indexOf(frame) < 0) {
            view.m1.add(frame);
        }

        // Set after queueing, so a second call before the callback runs becomes a no-op.
        invalidationPending = true;
    }

    /** The queued callback: redraws the view, and clears the flag so that the next change queues it again. */
    private void invalidateNodes() {
        invalidationPending = false;
        view.q();
    }
}
