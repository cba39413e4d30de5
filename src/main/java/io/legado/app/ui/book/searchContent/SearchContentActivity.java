package io.legado.app.ui.book.searchContent;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchContentAdapter;

/**
 * The screen that searches inside a book's text: a line with the number of hits over the list of
 * results.
 */
public class SearchContentActivity extends AppCompatActivity {
    private final SearchContentAdapter adapter = new SearchContentAdapter();
    private final SearchContentViewModel viewModel = new SearchContentViewModel();
    private Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvSearchResult = new TextView(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        root.addView(tvSearchResult);
        root.addView(recyclerView);
        binding = new Binding(root, tvSearchResult, recyclerView);
        setContentView(root);
    }

    public Binding getBinding() {
        return binding;
    }

    public SearchContentViewModel getViewModel() {
        return viewModel;
    }

    public SearchContentAdapter getAdapter() {
        return adapter;
    }

    /** The screen's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final TextView tvSearchResult;
        public final RecyclerView recyclerView;

        public Binding(LinearLayout root, TextView tvSearchResult, RecyclerView recyclerView) {
            this.root = root;
            this.tvSearchResult = tvSearchResult;
            this.recyclerView = recyclerView;
        }
    }

    /** The search's state: how many hits it has found so far. */
    public static final class SearchContentViewModel {
        public volatile int searchResultCounts;
    }
}
