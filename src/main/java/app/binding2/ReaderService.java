// The reader's text view (the read menu's title bar "Text view"): the text of the chapter being read in a scrolling
// view over the reading screen, a toolbar (app.dispatch3.MultiCallback kind 11: the search bar, the contents drawer,
// close), the book's chapters in a drawer at the right (a tap turns the reader there) and a search bar that counts
// and selects the search word's matches. It follows the reader: a page of another chapter shown loads its text.
package app.binding2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.moread.reader.R;

import java.util.ArrayList;
import java.util.List;

import app.autotask.BookSession;
import app.dispatch3.MultiCallback;
import app.mcp.bridge.ActionDispatcher;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.page.entities.TextChapter;

public class ReaderService extends DialogFragment {
    /** The properties this class delegates (none: its views are made in code). */
    public static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[0];
    /** The text shown (kept so it can be shown again once the view exists). */
    public String text = "";
    /** The chapter whose text is shown, or -1. */
    public int chapterIndex = -1;
    private TextView textView;
    private ScrollView scrollView;
    private Binding binding;
    private final List<Integer> matches = new ArrayList<>();
    private int match = -1;

    /** The views: the toolbar, the search bar (hidden until the toolbar's search shows it), the drawer layout and its contents list. */
    public static final class Binding {
        public final Toolbar toolBar;
        public final LinearLayout searchBar;
        public final EditText searchInput;
        public final TextView searchCount;
        public final DrawerLayout drawerLayout;
        public final TextView textView;
        public final ListView tocList;

        Binding(Toolbar toolBar, LinearLayout searchBar, EditText searchInput, TextView searchCount, DrawerLayout drawerLayout,
                TextView textView, ListView tocList) {
            this.toolBar = toolBar;
            this.searchBar = searchBar;
            this.searchInput = searchInput;
            this.searchCount = searchCount;
            this.drawerLayout = drawerLayout;
            this.textView = textView;
            this.tocList = tocList;
        }
    }

    public Binding viewBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        Toolbar toolBar = new Toolbar(context);
        toolBar.getMenu().add(0, R.id.menu_search, 0, R.string.search_content);
        toolBar.getMenu().add(0, R.id.menu_help_toc, 0, R.string.chapter_list);
        toolBar.getMenu().add(0, R.id.menu_close, 0, R.string.close);
        toolBar.setOnMenuItemClickListener(new MultiCallback(this, 11));
        LinearLayout searchBar = new LinearLayout(context);
        EditText searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        TextView searchCount = new TextView(context);
        Button prev = new Button(context);
        prev.setText("↑");
        prev.setOnClickListener(v -> select(match - 1));
        Button next = new Button(context);
        next.setText("↓");
        next.setOnClickListener(v -> select(match + 1));
        searchBar.addView(searchInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        searchBar.addView(searchCount);
        searchBar.addView(prev);
        searchBar.addView(next);
        searchBar.setVisibility(View.GONE);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        scrollView = new ScrollView(context);
        textView = new TextView(context);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextIsSelectable(true);
        scrollView.addView(textView);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(searchBar);
        column.addView(scrollView);
        ListView tocList = new ListView(context);
        tocList.setBackgroundColor(0xFFFFFFFF);
        tocList.setVisibility(View.GONE);
        tocList.setOnItemClickListener((parent, view, position, id) -> {
            tocList.setVisibility(View.GONE);
            openChapter(position);
        });
        DrawerLayout drawerLayout = new DrawerLayout(context);
        drawerLayout.addView(column);
        drawerLayout.addView(tocList, new FrameLayout.LayoutParams(20 * pad, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolBar);
        root.addView(drawerLayout);
        binding = new Binding(toolBar, searchBar, searchInput, searchCount, drawerLayout, textView, tocList);
        loadToc();
        // The text loaded before the view existed shows once it is laid out, from its start.
        root.post(() -> new ActionDispatcher(this, 16).invoke());
        return root;
    }

    /** Shows content (scrolled to its start with toTop). */
    public void loadContent(String content, boolean toTop) {
        updateText(content, toTop);
    }

    /** Shows newText; with toTop the view scrolls back to its start. */
    public void updateText(String newText, boolean toTop) {
        text = newText;
        if (binding != null) {
            textView.setText(newText);
            TextChapter chapter = BookSession.curTextChapter;
            binding.toolBar.setTitle(chapter != null && chapter.position == chapterIndex ? chapter.title : "");
            if (toTop) scrollView.scrollTo(0, 0);
            search();
        }
    }

    /** Loads the chapter shown in the reader when it is another than the one shown here. */
    public void follow() {
        TextChapter chapter = BookSession.curTextChapter;
        if (chapter == null || chapter.position == chapterIndex) return;
        chapterIndex = chapter.position;
        loadContent(chapter.getContent(), true);
    }

    /** Opens the text view over activity, on the chapter being read. */
    public static ReaderService show(FragmentActivity activity) {
        ReaderService service = new ReaderService();
        service.follow();
        app.parse.ActivityStarterKt.show(activity, service);
        return service;
    }

    /** The text view shown over activity, or null. */
    public static ReaderService shownIn(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReaderService) return (ReaderService) fragment;
        }
        return null;
    }

    /** Lists the book's chapter titles in the drawer (read off the main thread). */
    private void loadToc() {
        io.legado.app.data.entities.Book book = BookSession.book;
        if (book == null) return;
        ListView tocList = binding.tocList;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<String> titles = new ArrayList<>();
            for (Object chapter : AppDatabaseKt.getAppDb().getChapterDao().getChapterList(book.getBookUrl())) {
                titles.add(((BookChapter) chapter).getTitle());
            }
            main.post(() -> tocList.setAdapter(new ArrayAdapter<>(tocList.getContext(), android.R.layout.simple_list_item_1, titles)));
        }, "textViewToc").start();
    }

    /** Turns the reader to chapter index (as the read menu's chapter buttons do); its page shown loads its text here. */
    private void openChapter(int index) {
        if (BookSession.openChapter(index, false) && getActivity() instanceof ReadBookActivity) {
            ((ReadBookActivity) getActivity()).upContent(0, true);
        }
    }

    /** Finds the search word's matches in the text, shows their count and selects the first. */
    private void search() {
        if (binding == null) return;
        matches.clear();
        String word = binding.searchInput.getText().toString();
        if (!word.isEmpty()) {
            for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + word.length())) matches.add(i);
        }
        match = -1;
        select(0);
    }

    /** Selects match index (wrapping around) and shows its place among the matches. */
    private void select(int index) {
        if (matches.isEmpty()) {
            binding.searchCount.setText(binding.searchInput.getText().length() == 0 ? "" : "0/0");
            return;
        }
        match = (index + matches.size()) % matches.size();
        int start = matches.get(match);
        CharSequence shown = textView.getText();
        if (shown instanceof Spannable) {
            Selection.setSelection((Spannable) shown, start, start + binding.searchInput.getText().length());
        }
        binding.searchCount.setText((match + 1) + "/" + matches.size());
    }
}
