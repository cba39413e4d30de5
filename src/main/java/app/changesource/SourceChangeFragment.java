package app.changesource;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/** The dialog that changes a book's source. It reports the change to its activity, when that listens. */
public class SourceChangeFragment extends DialogFragment {

    public SourceChangeListener getChangeListener() {
        FragmentActivity activity = getActivity();
        return activity instanceof SourceChangeListener ? (SourceChangeListener) activity : null;
    }
}
