package io.legado.app.ui.book.searchContent;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchContentAdapter;

import io.legado.app.ui.widget.anima.RefreshProgressBar;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

/**
 * The screen that searches inside a book's text: a line with the number of hits over the list of
 * results.
 */
public class SearchContentActivity extends AppCompatActivity {
    private final SearchContentAdapter adapter = new SearchContentAdapter();
    private final SearchContentViewModel viewModel = new SearchContentViewModel();
    private Binding binding;
    /** The running text search, null when none runs. */
    public Job searchJob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        SearchView searchView = new SearchView(this);
        RefreshProgressBar refreshProgressBar = new RefreshProgressBar(this);
        ImageButton loadingBar = new ImageButton(this);
        loadingBar.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        loadingBar.setVisibility(View.GONE);
        loadingBar.setOnClickListener(v -> {
            if (searchJob != null) searchJob.cancel(null);
            searchFinished();
        });
        TextView tvSearchResult = new TextView(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        root.addView(searchView);
        root.addView(refreshProgressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 6));
        root.addView(loadingBar);
        root.addView(tvSearchResult);
        root.addView(recyclerView);
        binding = new Binding(root, tvSearchResult, recyclerView, searchView, refreshProgressBar, loadingBar);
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

    public Binding binding() {
        return binding;
    }

    public SearchContentViewModel viewModel() {
        return viewModel;
    }

    public SearchContentAdapter adapter() {
        return adapter;
    }

    public SearchView searchView() {
        return binding.searchView;
    }

    /** The search has ended (finished or stopped): the loading line and the stop button go. */
    public void searchFinished() {
        searchJob = null;
        binding.refreshProgressBar.setAutoLoading(false);
        binding.loadingBar.setVisibility(View.GONE);
    }

    /** The screen's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final TextView tvSearchResult;
        public final RecyclerView recyclerView;
        public final SearchView searchView;
        public final RefreshProgressBar refreshProgressBar;
        /** The stop button, shown while a search runs. */
        public final View loadingBar;

        public Binding(LinearLayout root, TextView tvSearchResult, RecyclerView recyclerView, SearchView searchView,
                RefreshProgressBar refreshProgressBar, View loadingBar) {
            this.root = root;
            this.tvSearchResult = tvSearchResult;
            this.recyclerView = recyclerView;
            this.searchView = searchView;
            this.refreshProgressBar = refreshProgressBar;
            this.loadingBar = loadingBar;
        }
    }

    /** The search's state: how many hits it has found so far. */
    public static final class SearchContentViewModel {
        public volatile int searchResultCounts;
        /** The hits of the current search. */
        public final ArrayList<Object> results = new ArrayList<>();

        /** How many hits the current search has found (searchResultCounts). */
        public int getResultCount() {
            return searchResultCounts;
        }

        public void setResultCount(int count) {
            searchResultCounts = count;
        }
    }
}
