/*
 * A no-argument action on RssSourceDebugActivity chosen by index: 0 builds a new
 * RssSourceDebugAdapter, and every other index starts a debug run. A run clears the adapter, shows
 * the loading view and launches RssSourceDebugStartBlock for the view model's source through
 * CoroutineUtils.execute, or shows a no-source toast.
 */
package app.rss.debug;

import app.dialog.CoroutineUtils;

import app.parse.AppUtils;

import com.moread.reader.R;

import io.legado.app.data.entities.RssSource;
import io.legado.app.ui.rss.source.debug.RssSourceDebugActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RssSourceDebugAction implements Function0 {
    public final int index;
    public final RssSourceDebugActivity activity;

    public RssSourceDebugAction(RssSourceDebugActivity rssSourceDebugActivity, int index) {
        this.index = index;
        this.activity = rssSourceDebugActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        RssSourceDebugActivity activity = this.activity;
        switch (index) {
            case 0:
                return new RssSourceDebugAdapter(activity);
            default:
                ((RssSourceDebugAdapter) activity.adapterDelegate.getValue()).clearItems();
                RssSource source = activity.getViewModel().source;
                if (source != null) {
                    activity.getBinding().loadingView.show();
                    RssSourceDebugViewModel rssSourceDebugViewModel = activity.getViewModel();

                    // The view model serves both as the owner passed to execute and as the target
                    // of the start block.
                    CoroutineUtils.execute(rssSourceDebugViewModel, null, null, new RssSourceDebugStartBlock(rssSourceDebugViewModel, source, null, 0), 31);
                } else {
                    AppUtils.toast(activity, R.string.error_no_source);
                }
                return Unit.INSTANCE;
        }
    }
}
