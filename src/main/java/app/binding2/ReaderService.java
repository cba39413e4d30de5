// A dialog that shows a text (help, logs, a chapter) in a scrolling view; updateText replaces what it shows.
package app.binding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class ReaderService extends DialogFragment {
    /** The text shown (kept so it can be shown again once the view exists). */
    public String text = "";
    private TextView textView;
    private ScrollView scrollView;
    private Binding binding;

    /** The search bar (hidden until the toolbar's search shows it) and the drawer layout holding the text. */
    public static final class Binding {
        public final android.widget.LinearLayout searchBar;
        public final android.widget.EditText searchInput;
        public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

        Binding(android.widget.LinearLayout searchBar, android.widget.EditText searchInput, androidx.drawerlayout.widget.DrawerLayout drawerLayout) {
            this.searchBar = searchBar;
            this.searchInput = searchInput;
            this.drawerLayout = drawerLayout;
        }
    }

    public Binding viewBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scrollView = new ScrollView(inflater.getContext());
        textView = new TextView(inflater.getContext());
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextIsSelectable(true);
        scrollView.addView(textView);
        android.widget.LinearLayout root = new android.widget.LinearLayout(inflater.getContext());
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.LinearLayout searchBar = new android.widget.LinearLayout(inflater.getContext());
        android.widget.EditText searchInput = new android.widget.EditText(inflater.getContext());
        searchBar.addView(searchInput);
        searchBar.setVisibility(View.GONE);
        androidx.drawerlayout.widget.DrawerLayout drawerLayout = new androidx.drawerlayout.widget.DrawerLayout(inflater.getContext());
        drawerLayout.addView(scrollView);
        root.addView(searchBar);
        root.addView(drawerLayout);
        binding = new Binding(searchBar, searchInput, drawerLayout);
        return root;
    }

    /** Shows newText; with toTop the view scrolls back to its start. */
    public void updateText(String newText, boolean toTop) {
        text = newText;
        if (textView != null) {
            textView.setText(newText);
            if (toTop) scrollView.scrollTo(0, 0);
        }
    }
}
