package io.legado.app.ui.book.read;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.autotask.BookSession;
import app.reader.ReadBookBindingProvider;
import app.reader.ReadMenuActionRunner;
import app.ui.binding.ReadBookBinding;

import io.legado.app.data.entities.Book;
import io.legado.app.service.HttpReadAloudService;
import io.legado.app.ui.book.manga.ReadMangaActivity;
import io.legado.app.ui.book.searchContent.SearchContentActivity;
import io.legado.app.ui.book.toc.TocActivity;
import io.legado.app.ui.config.ConfigActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderMenusTest {

    /** Lets the menus' 200 ms show and hide animations run to their end. */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @After
    public void closeBook() {
        BookSession.book = null;
        BookSession.chapterPos = 0;
    }

    @Test
    public void readMenuEntriesOpenTheirScreensSearchMenuStepsThroughHitsAndMangaMenuHides() {
        ReadBookActivity reader = Robolectric.buildActivity(ReadBookActivity.class).setup().get();
        ReadBookBinding binding = (ReadBookBinding) new ReadBookBindingProvider(reader, 0).invoke();
        reader.setContentView(binding.getRoot());
        Book book = new Book();
        book.setBookUrl("https://books.test/1");
        BookSession.book = book;

        // Read menu: each entry closes the menu, then opens its screen for the book being read
        // (entry 1, read aloud, starts its service; entry 2, style, its panel over the page).
        ReadMenu menu = binding.readMenu;
        Class<?>[] opened = {TocActivity.class, HttpReadAloudService.class, null, ConfigActivity.class,
                SearchContentActivity.class};
        for (int index = 0; index < opened.length; index++) {
            menu.setVisibility(View.VISIBLE);
            new ReadMenuActionRunner(menu, index).invoke();
            assertEquals(View.GONE, menu.getVisibility());
            if (opened[index] == null) {
                assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
                continue;
            }
            Intent started = index == 1 ? shadowOf(reader).getNextStartedService() : shadowOf(reader).getNextStartedActivity();
            assertEquals(opened[index].getName(), started.getComponent().getClassName());
            if (index != 1) assertEquals("https://books.test/1", started.getStringExtra("bookUrl"));
        }
        new ReadMenuActionRunner(menu, 5).invoke();
        assertTrue(reader.autoPage);
        new ReadMenuActionRunner(menu, 5).invoke();
        assertFalse(reader.autoPage);

        // Search menu: with hits, up/down step through them (kept within the hits); exit drops them.
        SearchMenu search = binding.searchMenu;
        search.searchResultPositions.addAll(Arrays.asList(10, 250, 900));
        search.runMenuIn();
        animate();
        assertEquals(View.VISIBLE, search.binding.searchDown.getVisibility());
        for (int i = 0; i < 4; i++) search.binding.searchDown.performClick();
        assertEquals(900, BookSession.chapterPos);
        search.binding.searchUp.performClick();
        assertEquals(250, BookSession.chapterPos);
        // "Results" closes the menu, then opens the list of hits; "exit" ends the search.
        search.binding.tvSearchResults.performClick();
        animate();
        assertEquals(SearchContentActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        search.runMenuIn();
        animate();
        search.binding.tvExitSearch.performClick();
        animate();
        assertEquals(View.GONE, search.getVisibility());
        assertTrue(search.searchResultPositions.isEmpty());

        // Manga menu: a tap on the centre area hides the menu and its bars (after the fade).
        ReadMangaActivity manga = Robolectric.buildActivity(ReadMangaActivity.class).setup().get();
        MangaMenu mangaMenu = new MangaMenu(manga);
        manga.setContentView(mangaMenu);
        MangaMenu.show(mangaMenu);
        mangaMenu.binding.clickArea.performClick();
        animate();
        assertNotEquals(View.VISIBLE, mangaMenu.getVisibility());
        assertNotEquals(View.VISIBLE, mangaMenu.binding.bottomBar.getVisibility());
        assertFalse(mangaMenu.getCanShowMenu());
    }
}
