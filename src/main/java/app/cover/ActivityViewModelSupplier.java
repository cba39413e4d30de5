/*
 * Supplies view-model plumbing from the activity that hosts owner, so a fragment can share its
 * activity's view models. The kind chosen at construction decides what invoke returns: 0 gives the
 * ViewModelStore, 1 the default creation extras, and any other value the default factory.
 */
package app.cover;

public final class ActivityViewModelSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ComposeViewNode owner;

    public ActivityViewModelSupplier(ComposeViewNode owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must only run after attachment.
                androidx.fragment.app.o_2 fragment = this.owner;
                return fragment.requireActivity().getViewModelStore();
            }
            case 1: {
                androidx.fragment.app.o_2 fragment = this.owner;
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            default: {
                androidx.fragment.app.o_2 fragment = this.owner;
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
    }
}
