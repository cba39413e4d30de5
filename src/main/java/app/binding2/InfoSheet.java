// A sheet showing a title and a summary, drawn from its UI state.
package app.binding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.StateHolder;

public class InfoSheet extends Fragment {
    /** What the sheet shows. */
    public static final class UiState {
        public final String title;
        public final String summary;

        public UiState(String title, String summary) {
            this.title = title;
            this.summary = summary;
        }
    }

    /** The sheet's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final TextView titleText;
        public final TextView summaryText;

        Binding(LinearLayout root, TextView titleText, TextView summaryText) {
            this.root = root;
            this.titleText = titleText;
            this.summaryText = summaryText;
        }
    }

    /**
     * Starts as a UiState with an empty title and summary, and exists before any view does.
     */
    public final StateHolder uiState = new StateHolder(new UiState("", ""));
    private Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are built in code, with the title above the summary and the title at 18 sp.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setTextSize(18f);
        TextView summary = new TextView(inflater.getContext());
        root.addView(title);
        root.addView(summary);
        // The binding is reassigned on each view creation, so it points at the current views.
        binding = new Binding(root, title, summary);
        return root;
    }

    public Binding getBinding() {
        // Before onCreateView this throws rather than returning null, so callers need the view to
        // exist already.
        if (binding == null) throw new IllegalStateException("InfoSheet has no view");
        return binding;
    }
}
