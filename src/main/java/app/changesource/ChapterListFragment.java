package app.changesource;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The dialog that takes one chapter from another source. It reports the change to its activity,
 * when that is a reading screen.
 */
public class ChapterListFragment extends DialogFragment {
    /** The key a search view gives the chapter list (app/bridge/DispatchHolder kind 2). */
    public final searchable.SearchKeyModel viewModel = new searchable.SearchKeyModel();

    public ReadBookHost getReadBookHost() {
        FragmentActivity activity = getActivity();
        return activity instanceof ReadBookHost ? (ReadBookHost) activity : null;
    }
}
