/*
 * Returns one of the host activity's ViewModel pieces, chosen by mode: 0 its ViewModelStore, 1 its
 * default CreationExtras, any other mode its default factory. Together they scope a ViewModel to
 * the activity rather than to the fragment. requireActivity throws if the fragment is not attached
 * when this is invoked.
 */
package app.cover;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreGetter extends Lambda implements Function0 {
    public final int mode;
    public final NostrSignerSettingsFragment fragment;

    public OwnerStoreGetter(NostrSignerSettingsFragment fragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // app.function.Producer
    public final Object invoke() {
        int i = this.mode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
