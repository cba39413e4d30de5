// The reader's search menu: shown over the page while a text search of the book is open, it steps through the
// hits in the chapter (up/down), opens the result list or the read menu, or ends the search.
package io.legado.app.ui.book.read;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.autotask.BookSession;
import app.reader.SearchMenuAnimationListener;
import app.reader.SearchMenuClick;
import app.ui.binding.SearchMenuBinding;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.searchContent.SearchContentActivity;

public class SearchMenu extends FrameLayout {
    public final SearchMenuBinding binding;
    /** True while the hide animation runs. */
    public boolean animating;
    /** Run once the menu has been hidden (a Function0), or null. */
    public Object onHidden;
    /** The hits of the search: character offsets in the current chapter's text, in order. */
    public final List<Integer> searchResultPositions = new ArrayList<>();
    /** The index of the hit shown, -1 before the first step. */
    public int searchResultIndex = -1;

    public SearchMenu(Context context) {
        this(context, null);
    }

    public SearchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SearchMenuBinding.inflate(LayoutInflater.from(context), this);
        binding.tvSearchResults.setOnClickListener(new SearchMenuClick(this, 0));
        binding.tvMainMenu.setOnClickListener(new SearchMenuClick(this, 1));
        binding.tvExitSearch.setOnClickListener(new SearchMenuClick(this, 2));
        binding.searchUp.setOnClickListener(new SearchMenuClick(this, 3));
        binding.searchDown.setOnClickListener(new SearchMenuClick(this, 5));
        binding.bottomMenu.setOnClickListener(new SearchMenuClick(this, 7));
    }

    /** Whether the search menu's bottom bar is shown. */
    public boolean getBottomMenuVisible() {
        return getVisibility() == VISIBLE && binding.bottomMenu.getVisibility() == VISIBLE;
    }

    /** The reading screen the menu is shown in. */
    public static Activity getCallBack(SearchMenu menu) {
        Context context = menu.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("SearchMenu is not shown in an activity");
    }

    /** Whether the search has hits to step through. */
    public static boolean hasResult(SearchMenu menu) {
        return !menu.searchResultPositions.isEmpty();
    }

    /** Shows the menu's bars with their show animation. */
    public void runMenuIn() {
        setVisibility(VISIBLE);
        binding.topMenu.setVisibility(VISIBLE);
        binding.bottomMenu.setVisibility(VISIBLE);
        Animation in = new AlphaAnimation(0f, 1f);
        in.setDuration(200);
        in.setAnimationListener(new SearchMenuAnimationListener(this, 0));
        binding.bottomMenu.startAnimation(in);
    }

    /** Hides the menu's bars with their hide animation, then runs onHidden (may be null). */
    public void closeMenu(kotlin.jvm.functions.Function0 onHidden) {
        this.onHidden = onHidden;
        if (binding.bottomMenu.getVisibility() != VISIBLE) {
            if (onHidden != null) onHidden.invoke();
            return;
        }
        Animation out = new AlphaAnimation(1f, 0f);
        out.setDuration(200);
        out.setAnimationListener(new SearchMenuAnimationListener(this, 1));
        binding.bottomMenu.startAnimation(out);
    }

    /** Steps delta hits back or forward (kept within the hits) and shows the page at that hit. */
    public void moveSearchResult(int delta) {
        if (searchResultPositions.isEmpty()) return;
        int index = Math.max(0, Math.min(searchResultPositions.size() - 1, searchResultIndex + delta));
        searchResultIndex = index;
        BookSession.chapterPos = searchResultPositions.get(index);
        BookSession.loadContent(BookSession.INSTANCE, true, 0);
    }

    /** Opens the read menu (after the search menu has closed). */
    public static void openMenuBar(SearchMenu menu) {
        Activity activity = getCallBack(menu);
        if (activity instanceof ReadBookActivity) ((ReadBookActivity) activity).showMenu();
    }

    /** Opens the list of the search's results for the book being read. */
    public static void openSearchList(SearchMenu menu) {
        Activity activity = getCallBack(menu);
        Intent intent = new Intent(activity, SearchContentActivity.class);
        Book book = BookSession.book;
        if (book != null) intent.putExtra("bookUrl", book.getBookUrl());
        activity.startActivity(intent);
    }

    /** Ends the search: the hits are dropped and the menu goes. */
    public static void exitSearch(SearchMenu menu) {
        menu.searchResultPositions.clear();
        menu.searchResultIndex = -1;
        menu.setVisibility(GONE);
        Activity activity = getCallBack(menu);
        if (activity instanceof ReadBookActivity) ((ReadBookActivity) activity).updateSystemUi();
    }
}
