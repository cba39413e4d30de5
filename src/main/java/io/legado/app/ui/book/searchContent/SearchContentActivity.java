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
    public final SearchContentAdapter adapter = new SearchContentAdapter();
    public final SearchContentViewModel viewModel = new SearchContentViewModel();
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
        searchView.setOnQueryTextListener(new search.QueryTextListener() {
            @Override
            public void onQueryChange(String query) {
            }

            @Override
            public boolean onQuerySubmit(String query) {
                startSearch(query);
                return true;
            }
        });
        adapter.onItemClick = item -> jumpTo((ContentHit) item);
    }

    /**
     * Searches the chapters of the book being read for query off the main thread, one chapter after another; each
     * chapter's hits are appended to the list as they are found (DispatchRunnable 16).
     */
    public void startSearch(String query) {
        if (searchJob != null) searchJob.cancel(null);
        adapter.clearItems();
        viewModel.searchResultCounts = 0;
        if (query == null || query.isEmpty()) return;
        Job job = kotlinx.coroutines.JobKt.Job(null);
        searchJob = job;
        binding.refreshProgressBar.setAutoLoading(true);
        binding.loadingBar.setVisibility(View.VISIBLE);
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        new Thread(() -> {
            for (int index = 0; index < app.autotask.BookSession.chapterSize && job.isActive(); index++) {
                io.legado.app.ui.book.read.page.entities.TextChapter chapter = app.autotask.BookSession.readChapter(index);
                if (chapter == null) continue;
                String content = chapter.getContent();
                java.util.List<ContentHit> hits = new ArrayList<>();
                for (int at = content.indexOf(query); at >= 0; at = content.indexOf(query, at + query.length())) {
                    String snippet = content.substring(Math.max(0, at - 10), Math.min(content.length(), at + query.length() + 10)).replace('\n', ' ');
                    hits.add(new ContentHit(index, chapter.title, at, query, snippet));
                }
                if (hits.isEmpty()) continue;
                main.post(() -> {
                    if (!job.isActive()) return;
                    viewModel.searchResultCounts += hits.size();
                    new app.explore.DispatchRunnable(16, this, hits).run();
                });
            }
            main.post(() -> {
                if (searchJob == job) searchFinished();
            });
        }, "searchContent").start();
    }

    /**
     * A hit was picked: the reader opens its chapter at the hit (looked up again in the chapter's text, as the
     * jump does), shows it with the hit selected and its search menu over the chapter's hits, saves the progress,
     * and this screen closes.
     */
    public void jumpTo(ContentHit hit) {
        java.util.List<Integer> hits = new ArrayList<>();
        for (Object item : adapter.items) if (((ContentHit) item).chapterIndex == hit.chapterIndex) hits.add(((ContentHit) item).position);
        new Thread(() -> {
            if (hit.chapterIndex != app.autotask.BookSession.durChapterIndex) {
                app.autotask.BookSession.openChapter(hit.chapterIndex, false);
            }
            app.autotask.BookSession.chapterPos = Math.max(0, hit.position);
            new app.mcp.bridge.ActionDispatcher(new app.chapterlist.SearchJump(hit.query, app.autotask.BookSession.chapterPos), 24).invoke();
            io.legado.app.ui.book.read.ReadBookActivity reader = app.autotask.BookSession.activity;
            int position = app.autotask.BookSession.chapterPos;
            if (reader != null) {
                app.autotask.ReadViewHelper.upContent(reader, 0, false, () -> {
                    reader.selectSearchResult(hit.query, position);
                    io.legado.app.ui.book.read.SearchMenu menu = reader.getBinding().searchMenu;
                    menu.searchResultPositions.clear();
                    menu.searchResultPositions.addAll(hits);
                    menu.searchResultIndex = hits.indexOf(hit.position);
                    menu.runMenuIn();
                    return kotlin.Unit.INSTANCE;
                }, 0);
            }
            app.autotask.BookSession.INSTANCE.saveProgress(false);
        }, "searchJump").start();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (searchJob != null) searchJob.cancel(null);
        super.onDestroy();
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
        /** The book searched, and the cache files of its chapters saved meanwhile. */
        public io.legado.app.data.entities.Book book;
        public final java.util.HashSet<String> fileNames = new java.util.HashSet<>();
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
