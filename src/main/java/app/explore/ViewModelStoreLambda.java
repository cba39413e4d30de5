/*
 * Supplies one of two pieces of view model plumbing from a lazily resolved owner, chosen by an
 * integer mode. Each even mode from 0 to 28 returns the owner's ViewModelStore. Each odd mode, and
 * any mode outside 0 to 28, returns the owner's default CreationExtras, or CreationExtras.Empty
 * when the owner does not implement HasDefaultViewModelProviderFactory. The owner is only read
 * through the Lazy when invoke runs, so building an instance does not touch the owner. The
 * branches differ only in mode number, so same-parity modes behave identically.
 */
package app.explore;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Even modes supply the owner's view model store, odd modes its default creation extras.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0 {
    /**
     * Picks store or extras by parity within 0 to 28; for example 14 yields the store, 15 the
     * extras, and 30 or -1 the extras through the default branch.
     */
    public final int mode;
    /**
     * Read through getValue on each call; a standard Kotlin Lazy computes its value once, so later
     * calls see the same owner.
     */
    public final Lazy owner;

    /**
     * The zero given to the superclass is the arity of this no-argument function.
     */
    public ViewModelStoreLambda(Lazy owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        // Starts as null and is set only when the owner implements
        // HasDefaultViewModelProviderFactory; that null is what sends the odd branches to the
        // Empty fallback.
        HasDefaultViewModelProviderFactory factory = null;
        Lazy owner = this.owner;
        switch (i) {
            case 0:
                // Store branches cast the owner straight to ViewModelStoreOwner and make no type
                // check, unlike the extras branches.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner value1 = (ViewModelStoreOwner) owner.getValue();
                // A null owner fails this instanceof test, so it also yields Empty rather than
                // throwing here.
                if (value1 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value1;
                }
                // With an owner that is a plain ViewModelStoreOwner, such as one lacking a default
                // factory, this returns CreationExtras.Empty.INSTANCE.
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                // Mode 2 repeats mode 0 exactly; each even mode up to 28 takes this same path.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner value3 = (ViewModelStoreOwner) owner.getValue();
                if (value3 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value3;
                }
                // Mode 3 repeats mode 1, including the Empty fallback for owners without a default
                // factory.
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner value5 = (ViewModelStoreOwner) owner.getValue();
                if (value5 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value5;
                }
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 7:
                ViewModelStoreOwner value7 = (ViewModelStoreOwner) owner.getValue();
                if (value7 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value7;
                }
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 8:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 9:
                ViewModelStoreOwner value9 = (ViewModelStoreOwner) owner.getValue();
                if (value9 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value9;
                }
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 10:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 11:
                ViewModelStoreOwner value11 = (ViewModelStoreOwner) owner.getValue();
                if (value11 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value11;
                }
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 12:
                // Mode 12 returns the store of whichever owner the Lazy currently holds.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 13:
                ViewModelStoreOwner value13 = (ViewModelStoreOwner) owner.getValue();
                if (value13 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value13;
                }
                // Mode 13 is again the extras path and so gives the same result as every other odd
                // mode for the same owner.
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 14:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 15:
                ViewModelStoreOwner value15 = (ViewModelStoreOwner) owner.getValue();
                if (value15 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value15;
                }
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 16:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 17:
                ViewModelStoreOwner value17 = (ViewModelStoreOwner) owner.getValue();
                if (value17 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value17;
                }
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 18:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 19:
                ViewModelStoreOwner value19 = (ViewModelStoreOwner) owner.getValue();
                if (value19 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value19;
                }
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 20:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 21:
                ViewModelStoreOwner value21 = (ViewModelStoreOwner) owner.getValue();
                if (value21 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value21;
                }
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 22:
                // Mode 22 is the store path; factory stays null here and is never read.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 23:
                ViewModelStoreOwner value23 = (ViewModelStoreOwner) owner.getValue();
                if (value23 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value23;
                }
                // Mode 23 gives the owner's default extras, or Empty, just like mode 1.
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 24:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 25:
                ViewModelStoreOwner value25 = (ViewModelStoreOwner) owner.getValue();
                if (value25 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value25;
                }
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 26:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 27:
                ViewModelStoreOwner value27 = (ViewModelStoreOwner) owner.getValue();
                if (value27 instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) value27;
                }
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 28:
                // Mode 28 is the last explicit store branch; mode 29 and every other value fall
                // through to the extras path below.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            // The default branch serves mode 29 and also any value outside 0 to 28, so an
            // out-of-range mode silently yields extras instead of a store.
            default:
                ViewModelStoreOwner valueDefault = (ViewModelStoreOwner) owner.getValue();
                // Same check as the numbered odd branches: only an owner with a default factory
                // contributes its own extras.
                if (valueDefault instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) valueDefault;
                }
                // Returning the Empty singleton instead of null means callers always get a usable
                // CreationExtras value.
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
