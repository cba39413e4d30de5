/*
 * Supplies view-model pieces from the activity hosting ChapterListFragment: index 0 returns its
 * ViewModelStore, 1 its default creation extras, and any other index its default factory.
 */
package app.chapterlist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the host activity's view-model store (0), creation extras (1) or factory (other). */
public final class FragmentViewModelLambda extends Lambda implements Function0 {

    public final int index;
    public final ChapterListFragment fragment;

    public FragmentViewModelLambda(ChapterListFragment fragment, int i) {
        super(0);
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Fragment fragment = this.fragment;
        // Each call goes through requireActivity, which throws IllegalStateException if the
        // fragment is not attached to an activity.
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
