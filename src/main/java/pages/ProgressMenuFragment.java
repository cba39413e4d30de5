package pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.moread.reader.R;

import io.legado.app.ui.widget.anima.RefreshProgressBar;

/**
 * A page with a toolbar whose start/stop action (menu_start_stop) runs or stops a task, and a progress
 * line shown while it runs (MultiLambda[2] swaps the action's icon and title with the run state).
 */
public class ProgressMenuFragment extends Fragment {
    /** The page's views: the toolbar and the progress line under it. */
    public static final class Binding {
        public final LinearLayout root;
        public final Toolbar toolbar;
        public final RefreshProgressBar refreshProgressBar;

        public Binding(LinearLayout root, Toolbar toolbar, RefreshProgressBar refreshProgressBar) {
            this.root = root;
            this.toolbar = toolbar;
            this.refreshProgressBar = refreshProgressBar;
        }
    }

    private Binding binding;

    public Binding getBinding() {
        if (binding == null) {
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            Toolbar toolbar = new Toolbar(requireContext());
            MenuItem startStop = toolbar.getMenu().add(0, R.id.menu_start_stop, 0, R.string.refresh);
            startStop.setIcon(R.drawable.ic_refresh_black_24dp);
            startStop.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            RefreshProgressBar progressBar = new RefreshProgressBar(requireContext());
            root.addView(toolbar);
            root.addView(progressBar);
            binding = new Binding(root, toolbar, progressBar);
        }
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().root;
    }
}
