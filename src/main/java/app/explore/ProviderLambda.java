/*
 * Supplies objects through a zero-argument function whose behaviour depends on an integer kind.
 * For each even kind from 0 to 28, target is cast to a specific fragment type and returned as is.
 * For each odd kind, and for any kind outside 0 to 28, target is treated as another
 * ProviderLambda: it is invoked and its result is cast to ViewModelStoreOwner. Chaining instances
 * in this way lets an odd kind resolve the owner from whatever the inner function yields.
 */
package app.explore;

import androidx.lifecycle.ViewModelStoreOwner;
import app.about.AboutFragment;
import app.rss.RssFragment;
import app.ui.config.ConfigFragment;
import app.ui.factory.FactoryDebugFragment;
import app.ui.factory.FactoryDetailFragment;
import app.ui.factory.FactoryEditFragment;
import app.ui.factory.FactoryExportFragment;
import app.ui.factory.FactoryFragment;
import app.ui.factory.FactoryImportFragment;
import app.ui.factory.FactoryListFragment;
import app.ui.factory.FactoryPreviewFragment;
import app.ui.factory.FactorySearchFragment;
import app.ui.factory.FactorySettingsFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producers: even kinds return the captured fragment, odd kinds resolve
 * the owner through another ProviderLambda.
 */
public final class ProviderLambda extends Lambda implements Function0 {
    /**
     * Fixes the branch taken by invoke; 29, negative values and anything above 28 all fall to the
     * default branch, which behaves like the odd kinds.
     */
    public final int kind;
    /**
     * Holds a fragment for even kinds and a ProviderLambda for the others; a mismatch with the
     * kind surfaces as a ClassCastException in invoke, not here.
     */
    public final Object target;

    /**
     * The zero passed to the superclass is the function's arity, since invoke takes no arguments.
     */
    public ProviderLambda(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each call rereads target with no caching, so an odd kind runs the inner function again on
     * every invocation.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, kind 0 with a discovery page fragment returns that fragment
                // unchanged.
                return (discovery.DiscoveryPageFragment) this.target;
            case 1:
                // The inner result has to be a ViewModelStoreOwner for this cast to succeed; for
                // example, kind 1 wrapping a kind 0 instance returns the page fragment, provided
                // that fragment implements ViewModelStoreOwner.
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 2:
                return (discovery.DiscoveryListFragment) this.target;
            case 3:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 4:
                return (AboutFragment) this.target;
            case 5:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 6:
                return (FactoryFragment) this.target;
            case 7:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 8:
                return (FactoryListFragment) this.target;
            case 9:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 10:
                return (FactoryEditFragment) this.target;
            case 11:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 12:
                return (FactoryDetailFragment) this.target;
            case 13:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 14:
                return (FactoryImportFragment) this.target;
            case 15:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 16:
                return (FactoryExportFragment) this.target;
            case 17:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 18:
                return (FactorySearchFragment) this.target;
            case 19:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 20:
                return (FactorySettingsFragment) this.target;
            case 21:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 22:
                return (FactoryPreviewFragment) this.target;
            case 23:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 24:
                return (FactoryDebugFragment) this.target;
            case 25:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 26:
                return (RssFragment) this.target;
            case 27:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
            case 28:
                // Kind 28 is the last even kind with its own fragment type.
                return (ConfigFragment) this.target;
            // Any kind above 28 or below 0 lands here and is treated as a wrapper around another
            // ProviderLambda.
            default:
                return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
        }
    }
}
