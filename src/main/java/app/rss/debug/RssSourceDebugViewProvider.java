/*
 * Supplier for RssSourceDebugActivity whose result depends on index: 0 inflates a fresh
 * SourceDebugBinding from the activity's layout inflater, 1 gives the default ViewModel provider
 * factory, 2 the ViewModelStore, and any other index the default ViewModel creation extras.
 */
package app.rss.debug;

import android.view.LayoutInflater;

import app.ui.binding.SourceDebugBinding;

import io.legado.app.ui.rss.source.debug.RssSourceDebugActivity;

import kotlin.jvm.functions.Function0;

public final class RssSourceDebugViewProvider implements Function0 {
    public final int index;
    public final RssSourceDebugActivity activity;

    public RssSourceDebugViewProvider(RssSourceDebugActivity rssSourceDebugActivity, int index) {
        this.index = index;
        this.activity = rssSourceDebugActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        RssSourceDebugActivity activity = this.activity;
        // Cases are listed 0, 2, 1; default covers every other index, so an unexpected index
        // yields creation extras rather than failing.
        switch (index) {
            case 0:
                LayoutInflater inflater = activity.getLayoutInflater();
                SourceDebugBinding binding = SourceDebugBinding.inflate(inflater);
                return binding;
            case 2:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
