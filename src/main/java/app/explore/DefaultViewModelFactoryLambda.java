/*
 * Supplies, when invoked with no arguments, the default ViewModel factory for whichever of thirty
 * owner classes the caseIndex given at construction selects. Every branch takes the same two
 * steps. It forces viewModelLazy, and if the value is a FactoryHolder whose
 * getDefaultViewModelProviderFactory returns non-null, it returns that. Otherwise it casts owner
 * to the branch's class and returns that object's own getDefaultViewModelProviderFactory. The
 * three fields are final and only read in invoke, and a kotlin Lazy computes its value once, so
 * repeated calls see the same holder. caseIndex and the runtime class of owner must agree, or the
 * fallback cast fails.
 */
package app.explore;

import app.ui.factory.FactoryPreviewFragment;
import app.ui.factory.FactorySearchFragment;
import app.ui.factory.FactoryFilterFragment;
import app.ui.factory.FactoryPickerFragment;
import app.ui.factory.FactorySummaryFragment;
import editor.LocalProvisionError;
import app.ui.factory.FactoryOverviewFragment;
import app.ui.factory.FactoryDetailFragment;
import app.ui.factory.FactoryEditFragment;
import app.ui.factory.FactorySettingsFragment;
import app.about.AboutFragment;
import app.rss.RssFragment;
import app.changesource.ChapterListFragment;
import app.changesource.ChangeSourceDialog;
import app.ui.dispatch.DispatchFragment;

import lifecycle.ViewModelFactory;
import lifecycle.ViewModelStoreHolder;
import lifecycle.FactoryHolder;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Resolves the default view model factory for one of several fragments: the factory of the
 * lazily resolved owner is used when it has one, otherwise the fragment's own.
 */
public final class DefaultViewModelFactoryLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * Chooses the branch in invoke. Values 0 through 28 each name one owner class, and every other
     * value, negative ones included, falls to the DispatchFragment branch. For example, 14 selects
     * HomeFragment, while 29 and -1 both select DispatchFragment.
     */
    public final int caseIndex;
    /**
     * Supplies the fallback factory. It is declared as Fragment but downcast per branch, so its
     * real class must match caseIndex. A null owner passes the cast and then throws
     * NullPointerException on the method call, but only when the Lazy supplies no factory.
     */
    public final androidx.fragment.app.Fragment owner;
    /**
     * Forced on every invoke before owner is consulted. Its value must be a ViewModelStoreHolder
     * or null, since any other type makes the cast at the top of each branch throw
     * ClassCastException. A null value fails the FactoryHolder test and sends control to the
     * fallback.
     */
    public final Lazy viewModelLazy;

    /**
     * Stores the three values unchanged. Nothing checks caseIndex against owner's class, so a
     * mismatch surfaces only when invoke reaches a fallback cast.
     */
    public DefaultViewModelFactoryLambda(androidx.fragment.app.Fragment owner, Lazy viewModelLazy, int caseIndex) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.viewModelLazy = viewModelLazy;
    }

    /**
     * Returns the chosen ViewModelFactory typed as Object, because the raw Function0 declares an
     * Object result, so callers must cast it back.
     */
    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        androidx.fragment.app.Fragment owner = this.owner;
        // Starts null on each call and is set only by a successful instanceof test, so a value
        // that is not a FactoryHolder always leads to the fallback in the chosen branch.
        FactoryHolder hasFactory = null;
        Lazy viewModelLazy = this.viewModelLazy;
        // Exactly one branch runs per call and every branch ends in a return, so nothing falls
        // through. The branches differ only in the class named in the final cast.
        switch (caseIndex) {
            // Index 0 falls back to DiscoveryPageFragment. Worked trace: if the Lazy yields a
            // FactoryHolder returning factory F, F is returned at once and owner is never cast. If
            // the holder returns null, or the value is some other ViewModelStoreHolder, control
            // reaches the cast below.
            case 0:
                {
                    // getValue runs the Lazy's initializer on first use, and later calls on the
                    // same Lazy return the value already computed.
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    // A ViewModelStoreHolder need not be a FactoryHolder, and only a FactoryHolder
                    // can contribute a factory here.
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        // A FactoryHolder may still answer null, which is treated the same as
                        // having no factory at all.
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Any owner that is not a DiscoveryPageFragment throws ClassCastException
                    // here.
                    defaultViewModelProviderFactory = ((discovery.DiscoveryPageFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 1 falls back to DiscoveryListFragment and performs the same holder-first
            // lookup as index 0.
            case 1:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Index 1: the owner must be a DiscoveryListFragment, or this cast throws.
                    defaultViewModelProviderFactory = ((discovery.DiscoveryListFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 2 falls back to AboutFragment. Example: with caseIndex 2 and a FactoryHolder
            // that answers null, the result is AboutFragment's own factory.
            case 2:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // An owner of another class goes unnoticed whenever the Lazy supplies a
                    // factory, and throws here only when it does not.
                    defaultViewModelProviderFactory = ((AboutFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 3 falls back to FactoryOverviewFragment. The checks before the cast are
            // identical in every branch, so the cast alone tells this branch apart.
            case 3:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Throws ClassCastException if owner is not a FactoryOverviewFragment, but
                    // only on the path where the Lazy offered no factory.
                    defaultViewModelProviderFactory = ((FactoryOverviewFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 4 falls back to FactoryDetailFragment. The holder's factory wins whenever it
            // is non-null, so this fragment's own factory is a last resort.
            case 4:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Reached only when hasFactory is null or answered null, and owner must then
                    // be a FactoryDetailFragment.
                    defaultViewModelProviderFactory = ((FactoryDetailFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 5 falls back to FactoryEditFragment, using the same holder-first order.
            case 5:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // The fragment's result is returned directly with no further check, so a null
                    // from it reaches the caller as is.
                    defaultViewModelProviderFactory = ((FactoryEditFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 6 falls back to FactorySettingsFragment.
            case 6:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Owner must be a FactorySettingsFragment whenever this line is reached.
                    defaultViewModelProviderFactory = ((FactorySettingsFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 7 casts to LocalProvisionError, from the editor package, so owner, declared as
            // Fragment, must also be an instance of that type for the fallback to succeed.
            case 7:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // The Lazy has already been forced by this point, so its initializer has run
                    // even if this cast then fails.
                    defaultViewModelProviderFactory = ((LocalProvisionError) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 8 falls back to FactorySearchFragment.
            case 8:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // A ClassCastException here means caseIndex 8 was paired with an owner of
                    // another class.
                    defaultViewModelProviderFactory = ((FactorySearchFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 9 falls back to FactoryPickerFragment, and the Lazy is consulted first as in
            // every branch.
            case 9:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Owner must be a FactoryPickerFragment when the holder yields no factory.
                    defaultViewModelProviderFactory = ((FactoryPickerFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 10 falls back to FactoryPreviewFragment.
            case 10:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((FactoryPreviewFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 11 falls back to FactoryFilterFragment.
            case 11:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((FactoryFilterFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 12 falls back to FactorySummaryFragment.
            case 12:
                {
                    // The cast to ViewModelStoreHolder comes before the instanceof test, so a
                    // non-null value of any other type throws here before any fallback is tried.
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((FactorySummaryFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 13 falls back to RssFragment.
            case 13:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((RssFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 14 falls back to app.home.HomeFragment, which is written with its full package
            // name because it is not imported.
            case 14:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.home.HomeFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 15 falls back to app.search.SearchFragment, also written with its full package
            // name.
            case 15:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.search.SearchFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 16 falls back to app.detail.DetailFragment.
            case 16:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.detail.DetailFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 17 falls back to app.detail.DetailListFragment. Indexes 16 and 17 share a
            // package but name distinct classes, so swapping them makes the fallback cast throw.
            case 17:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.detail.DetailListFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 18 also looks up the holder first, so the dialog's own factory matters only
            // when the Lazy yields none.
            case 18:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Index 18: the owner must be a ChangeSourceDialog.
                    defaultViewModelProviderFactory = ((ChangeSourceDialog) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 19 falls back to ChapterListFragment.
            case 19:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Owner must be a ChapterListFragment on this path.
                    defaultViewModelProviderFactory = ((ChapterListFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 20 falls back to app.settings.SettingsFragment.
            case 20:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.settings.SettingsFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 21 falls back to app.settings.SettingsDetailFragment.
            case 21:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.settings.SettingsDetailFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 22 falls back to app.manage.ManageFragment.
            case 22:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.manage.ManageFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 23 falls back to app.manage.ManageListFragment.
            case 23:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.manage.ManageListFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 24 falls back to app.manage.ManageEditFragment.
            case 24:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.manage.ManageEditFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 25 falls back to app.widget.WidgetFragment.
            case 25:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.widget.WidgetFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 26 falls back to app.config.ConfigFragment.
            case 26:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.config.ConfigFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 27 falls back to app.config.ConfigEditFragment.
            case 27:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.config.ConfigEditFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Index 28, the highest explicit index, falls back to app.preview.PreviewFragment.
            case 28:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = ((app.preview.PreviewFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            // Catches every index outside 0 to 28, for example 29 or -5, and treats owner as a
            // DispatchFragment. A bad index therefore fails not at the switch but at this branch's
            // cast, and only if the Lazy supplies no factory.
            default:
                {
                    ViewModelStoreHolder lazyValue = (ViewModelStoreHolder) viewModelLazy.getValue();
                    if (lazyValue instanceof FactoryHolder) {
                        hasFactory = (FactoryHolder) lazyValue;
                    }
                    ViewModelFactory defaultViewModelProviderFactory;
                    if (hasFactory != null) {
                        defaultViewModelProviderFactory = hasFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Owner must be a DispatchFragment whenever this fallback runs.
                    defaultViewModelProviderFactory = ((DispatchFragment) owner).getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
        }
    }
}
