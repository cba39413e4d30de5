package app.explore;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import io.legado.app.data.entities.ExploreContainer;
import io.legado.app.data.entities.SearchBook;
import io.legado.app.data.entities.rule.ExploreKind;

/**
 * The explore screen as its card and cover adapters see it: it answers bookshelf questions and
 * carries out what a card's controls ask for. Positions are adapter positions of the card.
 */
public interface ExploreHost {
    /** True when the book is already on the bookshelf. */
    boolean isInBookshelf(SearchBook book);

    /** Opens the book's info screen. */
    void showBookInfo(SearchBook book);

    /** Opens the full explore list of the card at position. */
    void openExploreMore(int position);

    /** Loads the next page of books into the card at position. */
    void loadNextBatch(int position);

    /** Loads the card at position again (after an error). */
    void refreshContainer(int position);

    /** Switches the card to the chosen kind and loads it; anchor is the card view. */
    void launchExploreTask(ExploreContainerState state, ExploreKind kind, View anchor);

    /** The page's cards by container id (a chip's kind switch reads its card there). */
    ExploreCache exploreCache();

    /** The owner of the screen's view, whose scope runs the card menu. */
    LifecycleOwner getViewLifecycleOwner();

    /** Shows the card's action menu at anchor. */
    void openContainerActions(View anchor, ExploreContainer container, ExploreContainerState state);

    /** The pull-to-refresh of a page that has one (a source's explore page); the card list has none. */
    default app.booklist.BookListFragment.Binding binding() {
        throw new IllegalStateException("This explore page has no pull to refresh");
    }

    /** The view model that loads the page (a source's explore page). */
    default androidx.lifecycle.LifecycleOwner viewModel() {
        throw new IllegalStateException("This explore page has no pull to refresh");
    }

    /** The url of the source whose explore page this is. */
    default String sourceUrl() {
        throw new IllegalStateException("This explore page has no pull to refresh");
    }
    /** True while a card's kinds load (a second tap then does nothing). */
    default boolean getBusy() {
        throw new IllegalStateException("This explore page loads no kinds");
    }

    default void setBusy(boolean busy) {
        throw new IllegalStateException("This explore page loads no kinds");
    }

    /** Loads the kinds of the container's source into its card again, then clears busy. */
    default void loadKinds(ExploreContainer container) {
        throw new IllegalStateException("This explore page loads no kinds");
    }

    /** Opens the card's container. */
    default void openContainer(ExploreContainerState state) {
        throw new IllegalStateException("This explore page opens no container");
    }
}
