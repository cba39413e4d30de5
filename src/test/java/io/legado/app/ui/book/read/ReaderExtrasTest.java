/*
 * Robolectric tests drive the reading screen's extras: text highlights and their bar, highlight
 * rules, bookmarks reached from the contents, chapter pictures and their menu, the manga reader
 * and the floating text view. Each test stores a book in AppDatabase or shelves one through
 * ReadBookTest, opens a reader, feeds it touch events or clicks, and then checks the page model,
 * the views or the database. Much of the work finishes later on the main looper, so most
 * assertions go through await, which keeps idling the looper until the expected value appears or
 * five seconds pass. The open book's state lives in the static BookSession, which is reset after
 * every test and also before the highlight test reopens its book.
 */
package io.legado.app.ui.book.read;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.autotask.BookSession;
import com.moread.reader.R;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.help.HighlightPresetProvider;
import io.legado.app.help.HighlightStyle;
import io.legado.app.ui.book.read.page.ReadView;
import io.legado.app.ui.book.read.page.entities.TextLine;
import io.legado.app.ui.book.read.page.entities.column.ImageColumn;
import io.legado.app.ui.book.read.page.entities.column.TextColumn;
import io.legado.app.ui.book.toc.TocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Highlights, bookmarks, highlight rules and pictures on the reading screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderExtrasTest {

    @After
    public void closeBook() {
        // BookSession is used statically (reset here, chapterPos read below), so without this
        // reset one test's session would still be there when the next test opens a reader.
        BookSession.reset();
    }

    /** Runs the main looper until actual gives expected (5 s at most). */
    static <T> T await(T expected, Supplier<T> actual) throws InterruptedException {
        // The deadline is fixed once before the loop. expected.equals is called first, so expected
        // must not be null. The loop stops as soon as actual matches, or after about five seconds
        // of real time.
        for (long end = System.currentTimeMillis() + 5000; !expected.equals(actual.get()) && System.currentTimeMillis() < end; ) {
            // Real sleep, so work running off the main thread has time to progress between polls.
            Thread.sleep(10);
            // Runs whatever that work has posted to the main thread, which is where views and page
            // models get updated.
            ShadowLooper.idleMainLooper();
        }
        // Reads actual again rather than returning expected, so on a timeout the caller's
        // assertEquals reports the last value seen.
        return actual.get();
    }

    /** A long press on column of the page's line (selects its word, or the highlight there). */
    static void longPress(ReadBookActivity reader, int lineIndex, int column) {
        ReadView readView = reader.getBinding().readView;
        View content = readView.getCurPage().binding.contentTextView;
        TextLine line = readView.getCurTextPage().getLine(lineIndex);
        int[] at = new int[2];
        int[] base = new int[2];
        // Line and column positions are measured in the content view, but the events go to
        // readView, so the gap between their window locations has to be added.
        content.getLocationInWindow(at);
        readView.getLocationInWindow(base);
        // One pixel past the column's start puts the touch inside the column rather than on its
        // left edge. With a start of 40, content at window x 10 and readView at 0, x comes to 51.
        float x = line.getColumns().get(column).getStart() + 1 + at[0] - base[0];
        // Vertical middle of the line, shifted by the same window offset.
        float y = (line.getLineTop() + line.getLineBottom()) / 2 + at[1] - base[1];
        long now = SystemClock.uptimeMillis();
        readView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves the main looper's clock 800 ms forward with the finger still down, so the
        // platform's long-press timeout fires before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // The release keeps the same down time, so it ends the same gesture that the long press
        // began.
        readView.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the release posts, such as showing the selection or highlight menu.
        ShadowLooper.idleMainLooper();
    }

    private static HighlightStyle styleAt(ReadBookActivity reader, int column) {
        return ((TextColumn) reader.getBinding().readView.getCurTextPage().getLine(1).getColumns().get(column)).getHighlightStyle();
    }

    @Test
    public void aHighlightsStyleChangeShowsOnThePageAndSurvivesAReopen() throws Exception {
        Book book = ReadBookTest.shelveTxtBook(true, "hello world of books", 1);
        ReadBookActivity reader = ReadBookTest.openReader(book);
        // Select "hello" and highlight it from the text action menu: it shows in the first preset's style.
        longPress(reader, 1, 3);
        ReadBookTest.menuRow(reader, R.string.highlight_add).performClick();
        HighlightStyle first = HighlightPresetProvider.INSTANCE.getPresets().get(0);
        // Assuming one column per character, column 2 falls in "hello" and column 8 in "world".
        // The highlight lands asynchronously, so the check waits for it.
        assertEquals(first, await(first, () -> styleAt(reader, 2)));
        assertEquals(null, styleAt(reader, 8));

        // A press on it opens its bar; its style entry opens the style editor, whose second preset is applied.
        longPress(reader, 1, 2);
        assertTrue(reader.highlightPopup.isShowing());
        reader.highlightPopup.getContentView().findViewById(R.id.tv_style).performClick();
        // Lets the style editor's fragment transaction commit, so findFragmentByTag below can find
        // it.
        ShadowLooper.idleMainLooper();
        app.reader.HighlightStyleFragment editor = (app.reader.HighlightStyleFragment) reader.getSupportFragmentManager().findFragmentByTag("highlightStyle");
        ((ViewGroup) editor.getView().findViewById(R.id.fl_presets)).getChildAt(1).performClick();
        HighlightStyle second = HighlightPresetProvider.INSTANCE.getPresets().get(1);
        // Checks column 4, a different character of "hello" from the one pressed, so the whole
        // highlight has taken the new style.
        assertEquals(second, await(second, () -> styleAt(reader, 4)));

        // Opened again, the page shows the highlight in its new style.
        BookSession.reset();
        ReadBookActivity again = ReadBookTest.openReader(book);
        assertEquals(second, styleAt(again, 2));
        assertEquals(null, styleAt(again, 8));

        // Its bar's copy puts its text on the clipboard; its delete takes it off the page.
        longPress(again, 1, 2);
        again.highlightPopup.getContentView().findViewById(R.id.tv_copy).performClick();
        // The copy is read back from the platform clipboard service.
        assertEquals("hello", again.getSystemService(android.content.ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // The bar is opened again with a fresh long press before its delete is used.
        longPress(again, 1, 2);
        again.highlightPopup.getContentView().findViewById(R.id.tv_delete).performClick();
        // Deletion is applied asynchronously, so the test waits until column 2 no longer reports a
        // style.
        assertEquals(true, await(true, () -> styleAt(again, 2) == null));
    }

    @Test
    public void aRuleMatchsBarOpensTheRulesEditorAndSwitchesTheRuleOff() throws Exception {
        io.legado.app.data.entities.HighlightRule rule = new io.legado.app.data.entities.HighlightRule(0, "World", "w.rld", true, null, true, "", 0, 0, null, false);
        // Gives the rule the first preset's look before it is stored.
        rule.applyStyle(HighlightPresetProvider.INSTANCE.getPresets().get(0));
        // insert returns the new row ids. The first one is this rule's id, which is used at the
        // end to reload it.
        long id = AppDatabase.getInstance().getHighlightRuleDao().insert(rule).get(0);
        ReadBookActivity reader = ReadBookTest.openReader(ReadBookTest.shelveTxtBook(true, "hello world of books", 1));
        // A press on the rule's match opens its bar, whose edit opens the rule's editor.
        longPress(reader, 1, 9);
        reader.highlightPopup.getContentView().findViewById(R.id.tv_edit).performClick();
        ShadowLooper.idleMainLooper();
        app.ui.highlight.HighlightRuleEditDialog editor = (app.ui.highlight.HighlightRuleEditDialog) reader.getSupportFragmentManager()
                .findFragmentByTag(app.ui.highlight.HighlightRuleEditDialog.class.getName());
        android.widget.EditText pattern = editor.requireView().findViewById(R.id.edit_pattern);
        // The editor fills its fields after it shows, so the pattern is awaited.
        assertEquals("w.rld", await("w.rld", () -> pattern.getText().toString()));
        // Dismissing the editor lets the next long press reach the reader again.
        editor.dismiss();
        // Its disable switches the rule off.
        longPress(reader, 1, 9);
        reader.highlightPopup.getContentView().findViewById(R.id.tv_disable).performClick();
        // Reloads the stored rule by its id and waits until it reads as disabled.
        assertEquals(false, await(false, () -> AppDatabase.getInstance().getHighlightRuleDao().get(id).isEnabled()));
    }

    @Test
    public void aBookmarkInTheContentsJumpsToItsPlace() throws Exception {
        Activity main = StartApp.launch(null);
        io.legado.app.data.entities.BookSource source = null;
        for (io.legado.app.data.entities.BookSource saved : AppDatabase.getInstance().getBookSourceDao().getAll()) {
            // Takes the saved source whose URL ends in "/api". If several match, the last one
            // wins.
            if (saved.getBookSourceUrl().endsWith("/api")) source = saved;
        }
        Book book = new Book();
        book.setBookUrl(source.getBookSourceUrl() + "/book/2");
        book.setTocUrl(source.getBookSourceUrl() + "/book/2/toc?page=1");
        book.setOrigin(source.getBookSourceUrl());
        book.setName("青灯夜雨");
        AppDatabase.getInstance().getBookDao().insert(book);
        ReadBookActivity reader = ReadBookTest.openReader(book);
        ReadView readView = reader.getBinding().readView;
        // Bookmark a word of the first chapter's second paragraph, then go on to the second chapter.
        longPress(reader, 3, 5);
        int pos = readView.getCurTextPage().getLine(3).getChapterPosition() + reader.getBinding().readView.getCurPage().binding.contentTextView.selectStart.getColumnIndex();
        ReadBookTest.menuRow(reader, R.string.bookmark_add).performClick();
        // The screen is 360x640 dp at mdpi, so (180, 300) is close to the middle, and the tap
        // there opens the read menu.
        ReadBookTest.tap(readView, 180, 300);
        reader.findViewById(R.id.tv_next).performClick();
        // The page header starting with the second chapter's title shows that the turn has
        // happened.
        assertTrue(await(true, () -> readView.getCurPage().binding.tvHeader.getText().toString().startsWith("第2章")));

        // The menu's contents, its bookmarks tab, the bookmark: the reader is back at it.
        ReadBookTest.tap(readView, 180, 300);
        reader.findViewById(R.id.tv_catalog).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric records the started intent instead of launching it, so the contents screen
        // is built here from that intent.
        Intent started = shadowOf(reader).getNextStartedActivity();
        TocActivity toc = Robolectric.buildActivity(TocActivity.class, started).setup().get();
        assertEquals(1, (int) await(1, () -> toc.getBookmarkAdapter().getItemCount()));
        ViewGroup root = (ViewGroup) ((ViewGroup) toc.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        RecyclerView bookmarks = (RecyclerView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        assertEquals(View.VISIBLE, bookmarks.getVisibility());
        bookmarks.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a bookmark sets the contents screen's result and finishes it.
        assertTrue(toc.isFinishing());
        // Robolectric does not pass results between activities by itself, so the contents screen's
        // result is handed to the reader here.
        shadowOf(reader).receiveResult(started, shadowOf(toc).getResultCode(), shadowOf(toc).getResultIntent());
        assertTrue(await(true, () -> readView.getCurPage().binding.tvHeader.getText().toString().startsWith("第1章")));
        // The session's position matches the one worked out when the bookmark was made.
        assertEquals(pos, BookSession.chapterPos);
    }

    @Test
    public void theReadMenuOpensTheHighlightRulesWhoseRowMenuMovesARuleToTheTop() throws Exception {
        io.legado.app.data.entities.HighlightRule a = new io.legado.app.data.entities.HighlightRule();
        a.setName("A");
        a.setPattern("a");
        a.setSortOrder(0);
        io.legado.app.data.entities.HighlightRule b = a.copy(0, "B", "b", false, null, true, "", 1, 0, null, false);
        // Both rules go in before the reader opens, so the rules screen lists them from the start.
        AppDatabase.getInstance().getHighlightRuleDao().insert(a, b);
        ReadBookActivity reader = ReadBookTest.openReader(ReadBookTest.shelveTxtBook(true, 4));
        ReadBookTest.tap(reader.getBinding().readView, 180, 300);
        reader.findViewById(R.id.tv_highlight_rule).performClick();
        ShadowLooper.idleMainLooper();
        io.legado.app.ui.highlight.HighlightRuleActivity rules = Robolectric.buildActivity(
                io.legado.app.ui.highlight.HighlightRuleActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        RecyclerView list = rules.getBinding().recyclerView;
        assertEquals(2, (int) await(2, () -> list.getAdapter().getItemCount()));
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(2).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the menu item with id 0. The test then expects B to be in the top row.
        menu.getMenu().performIdentifierAction(0, 0);
        assertEquals("B", await("B", () -> {
            // The holder can be null while the list is being laid out again; returning "" keeps
            // await polling.
            RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(0);
            return top == null ? "" : ((android.widget.TextView) ((ViewGroup) top.itemView).getChildAt(0)).getText().toString();
        }));
        // A tap on a row's name opens the rule's editor.
        ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The editor is the rules screen's only fragment at this point, so index 0 is enough.
        assertTrue(rules.getSupportFragmentManager().getFragments().get(0) instanceof app.ui.highlight.HighlightRuleEditDialog);
    }

    /** The image menu's row showing the title. */
    private static View imageMenuRow(ReadBookActivity reader, int title) {
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the title, ignoring case. The
        // first match is taken, and if nothing matches, get(0) throws.
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        reader.imageMenuPopup.getValue().getContentView().findViewsWithText(rows, reader.getString(title), View.FIND_VIEWS_WITH_TEXT);
        return rows.get(0);
    }

    @Test
    public void aChaptersPictureShowsOnThePageAndItsMenuSavesAndRefreshesIt() throws Exception {
        Activity main = StartApp.launch(null);
        Book book = new Book();
        for (io.legado.app.data.entities.BookSource saved : AppDatabase.getInstance().getBookSourceDao().getAll()) {
            // The book is placed under the "/api" source, the same way the bookmark test picks its
            // source.
            if (saved.getBookSourceUrl().endsWith("/api")) book.setOrigin(saved.getBookSourceUrl());
        }
        book.setBookUrl(book.getOrigin() + "/book/3");
        book.setTocUrl(book.getOrigin() + "/book/3/toc?page=1");
        book.setName("海上灯塔");
        AppDatabase.getInstance().getBookDao().insert(book);
        ReadBookActivity reader = ReadBookTest.openReader(main, book);
        // The first chapter's pictures lie between its paragraphs: the served one drawn at its place from its cached
        // copy, the one on a host that can't be reached and the one the site answers 404 for left empty, and the text
        // after them shows.
        io.legado.app.ui.book.read.page.entities.TextPage page = reader.getBinding().readView.getCurTextPage();
        java.util.List<TextLine> lines = new java.util.ArrayList<>();
        // Picture lines are those whose first column is an ImageColumn.
        for (TextLine line : page.getLines()) if (line.getColumns().get(0) instanceof ImageColumn) lines.add(line);
        assertEquals(3, lines.size());
        // After the first picture line is dropped, lines.get(0) is the one served from
        // /picture/1.png.
        lines.remove(0);
        ImageColumn picture = (ImageColumn) lines.get(0).getColumns().get(0);
        assertTrue(picture.getSrc().endsWith("/picture/1.png"));
        assertTrue(page.getText().contains("第2段。"));
        // The cached copy of that picture, used both as the reference for the drawn colors and for
        // the saved file's bytes.
        java.io.File cached = nj.ChapterContentService.getImage(book, picture.getSrc());
        View content = reader.getBinding().readView.getCurPage().binding.contentTextView;
        // The content view is drawn into a bitmap of its own size, so pixels can be read back at
        // page coordinates.
        Bitmap drawn = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(drawn));
        // The pixel at the picture's center on the drawn page has to match pixel (20, 30) of the
        // cached image.
        assertEquals(BitmapFactory.decodeFile(cached.getPath()).getPixel(20, 30),
                drawn.getPixel((int) (picture.getStart() + picture.getEnd()) / 2, (int) (lines.get(0).getLineTop() + lines.get(0).getLineBottom()) / 2));

        // A long press on it opens the image menu; its save asks for a folder and writes the picture there.
        int at = page.getLines().indexOf(lines.get(0));
        longPress(reader, at, 0);
        assertTrue(reader.imageMenuPopup.getValue().isShowing());
        imageMenuRow(reader, R.string.action_save).performClick();
        java.io.File folder = new java.io.File(reader.getFilesDir(), "pictures");
        // The folder request is recorded rather than shown, so a file Uri for the local folder is
        // sent back as the user's choice.
        shadowOf(reader).receiveResult(shadowOf(reader).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(folder)));
        // The saved file keeps the last part of the picture's URL as its name.
        java.io.File saved = new java.io.File(folder, "1.png");
        assertEquals(true, await(true, saved::exists));
        // The saved file has to be byte-for-byte the same as the cached copy.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(cached.toPath()), java.nio.file.Files.readAllBytes(saved.toPath())));

        // Its refresh fetches the picture from the site again.
        int asked = booksite.BookSite.pictureRequests;
        longPress(reader, at, 0);
        imageMenuRow(reader, R.string.refresh).performClick();
        assertEquals(true, await(true, () -> booksite.BookSite.pictureRequests > asked && cached.exists()));

        // Its show opens the picture in a dialog.
        longPress(reader, at, 0);
        imageMenuRow(reader, R.string.show).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is found among the reader's fragments, and its root view is taken as the
        // ImageView.
        android.widget.ImageView shown = (android.widget.ImageView) reader.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.dialog.ImageDialog).findFirst().get().getView();
        // The picture loads asynchronously, so the test waits for a drawable.
        assertEquals(true, await(true, () -> shown.getDrawable() != null));
    }

    /** A tap at y (a share of the manga screen's height) in the middle of its width. */
    private static void tapManga(io.legado.app.ui.book.manga.ReadMangaActivity manga, float share) {
        // The first child of the content frame is used as the manga screen's touch target.
        View frame = ((ViewGroup) manga.findViewById(android.R.id.content)).getChildAt(0);
        ReadBookTest.tap(frame, frame.getWidth() / 2f, frame.getHeight() * share);
    }

    /** A slow hand scroll on the manga screen (no fling): the finger goes down at the first y, through the others, up at the last. */
    private static void scrollManga(io.legado.app.ui.book.manga.ReadMangaActivity manga, float... ys) {
        View frame = ((ViewGroup) manga.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // The first y goes down, the last goes up, and any y in between is a move.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are one second apart, so the scroll stays slow enough not to fling. For 400,
            // 300, -200, -200 the release comes after a move to the same y.
            frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000 * i, action, frame.getWidth() / 2f, ys[i], 0));
        }
        // Lets scrolling and any footer update settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aMangaChapterOfThreeImagesShowsAndTurns() throws Exception {
        Book book = new Book();
        book.setBookUrl(booksite.BookSite.useForApp() + "/manga/book/1");
        book.setOrigin(booksite.BookSite.useForApp() + "/manga");
        book.setName("小猫漫游记");
        // The image type marks the book as a manga, so opening it from the shelf starts
        // ReadMangaActivity.
        book.setType(io.legado.app.ui.book.manga.ReadMangaActivity.IMAGE_TYPE);
        AppDatabase.getInstance().getBookDao().insert(book);
        Activity main = StartApp.launch(null);
        ReadBookTest.shelfRow(main, book.getName()).performClick();
        io.legado.app.ui.book.manga.ReadMangaActivity manga = Robolectric.buildActivity(
                io.legado.app.ui.book.manga.ReadMangaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(3, (int) await(3, () -> manga.getMangaAdapter().getItemCount()));
        String first = manga.getMangaAdapter().pages.get(0);
        // The first page is a base64 data URI, which is compared below after the chapter changes.
        assertTrue(first.startsWith("data:image/png;base64,"));
        // Each page shows its picture, not the placeholder.
        android.widget.ImageView third = (android.widget.ImageView) manga.getRecyclerView().findViewHolderForAdapterPosition(2).itemView;
        assertTrue(await(true, () -> third.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        // A hand scroll puts the second picture at the top, as the footer shows; the top third goes back from there.
        scrollManga(manga, 400, 300, -200, -200);
        // The greedy pattern removes everything up to the last double space, leaving the page
        // count. "Title  2/3" becomes "2/3".
        assertEquals("2/3", manga.footer.getText().toString().replaceAll(".*  ", ""));
        tapManga(manga, 0.1f);
        assertEquals("1/3", manga.footer.getText().toString().replaceAll(".*  ", ""));

        // The bottom third turns on, the top third back; past the third picture the next chapter shows.
        tapManga(manga, 0.9f);
        assertEquals(1, manga.getDurPageIndex());
        tapManga(manga, 0.1f);
        assertEquals(0, manga.getDurPageIndex());
        // Starting from page 0, two bottom taps reach pages 1 and 2, and the third goes past the
        // last picture into the next chapter.
        for (int i = 0; i < 3; i++) tapManga(manga, 0.9f);
        assertEquals(1, (int) await(1, () -> manga.getDurChapterIndex()));
        assertEquals(3, manga.getMangaAdapter().getItemCount());
        // The new chapter's first page differs from the first chapter's.
        assertTrue(!first.equals(manga.getMangaAdapter().pages.get(0)));
        // The chapter change is also written to the stored book.
        assertEquals(1, AppDatabase.getInstance().getBookDao().getBook(book.getBookUrl()).getDurChapterIndex());
        // The middle opens the menu; a tap on its middle hides it again (after the fade).
        tapManga(manga, 0.5f);
        assertEquals(View.VISIBLE, manga.getMenu().getVisibility());
        manga.getMenu().binding.clickArea.performClick();
        // The menu hides after a fade, so the clock is moved 500 ms forward before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(manga.getMenu().getVisibility() != View.VISIBLE && manga.getMenu().binding.bottomBar.getVisibility() != View.VISIBLE);
    }

    @Test
    public void theTextViewShowsTheChapterAndFollowsTheReaderToAnother() throws Exception {
        ReadBookActivity reader = ReadBookTest.openReader(ReadBookTest.shelveTxtBook(true, 4));
        // The reading screen keeps the floating view (the shared WebView) in its window.
        View floating = app.binding2.AwaitDeferredCoroutine.floatingView;
        assertTrue(floating instanceof android.webkit.WebView && floating.getParent() != null);
        ReadBookTest.tap(reader.getBinding().readView, 180, 300);
        // The text view is opened from the read menu's title bar, which the tap above brought up.
        reader.getBinding().readMenu.binding.titleBar.getMenu().performIdentifierAction(R.id.menu_text_view, 0);
        ShadowLooper.idleMainLooper();
        app.binding2.ReaderService textView = app.binding2.ReaderService.shownIn(reader);
        app.binding2.ReaderService.Binding views = textView.viewBinding();
        // The chapter text contains at least 100 of this character in a row.
        assertTrue(views.textView.getText().toString().contains("字".repeat(100)));
        assertEquals("第1章 开始", views.toolBar.getTitle().toString());

        // Its search counts the word's matches; its contents drawer turns the reader, and the text follows.
        views.toolBar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        assertEquals(View.VISIBLE, views.searchBar.getVisibility());
        views.searchInput.setText("字");
        // Entering the character shows the first of its 400 matches.
        assertEquals("1/400", views.searchCount.getText().toString());
        views.toolBar.getMenu().performIdentifierAction(R.id.menu_help_toc, 0);
        assertEquals(View.VISIBLE, views.tocList.getVisibility());
        // The contents adapter fills asynchronously and may still be null, which counts as 0.
        assertEquals(2, (int) await(2, () -> views.tocList.getAdapter() == null ? 0 : views.tocList.getAdapter().getCount()));
        // Position 1 is the second chapter.
        views.tocList.performItemClick(null, 1, 1);
        assertEquals("第2章 继续", await("第2章 继续", () -> views.toolBar.getTitle().toString()));
        assertTrue(views.textView.getText().toString().contains("这是第二章。"));
        // The reader has moved to the same chapter the text view shows.
        assertEquals(1, reader.getBinding().readView.getCurTextPage().getChapterIndex());

        // Closed, then the reader left: the floating view leaves its window for the application's context.
        views.toolBar.getMenu().performIdentifierAction(R.id.menu_close, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(null, app.binding2.ReaderService.shownIn(reader));
        // The reader is taken through pause, stop and destroy using the controller ReadBookTest
        // keeps.
        ReadBookTest.controller.pause().stop().destroy();
        assertEquals(null, floating.getParent());
        // The floating view's context is a MutableContextWrapper whose base is now the
        // application.
        assertEquals(reader.getApplication(), ((android.content.MutableContextWrapper) floating.getContext()).getBaseContext());
    }

    @Test
    public void theMangaFootersConfigIsKeptForTheNextOpening() throws Exception {
        Book book = new Book();
        book.setBookUrl(booksite.BookSite.useForApp() + "/manga/book/1");
        book.setOrigin(booksite.BookSite.useForApp() + "/manga");
        book.setName("小猫漫游记");
        book.setType(io.legado.app.ui.book.manga.ReadMangaActivity.IMAGE_TYPE);
        AppDatabase.getInstance().getBookDao().insert(book);
        Activity main = StartApp.launch(null);
        ReadBookTest.shelfRow(main, book.getName()).performClick();
        // The same intent is used again later, so the second opening reads the same book.
        Intent open = shadowOf(main).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<io.legado.app.ui.book.manga.ReadMangaActivity> first =
                Robolectric.buildActivity(io.legado.app.ui.book.manga.ReadMangaActivity.class, open).setup();
        io.legado.app.ui.book.manga.ReadMangaActivity manga = first.get();
        assertEquals("1/3", await("1/3", () -> manga.footer.getText().toString().replaceAll(".*  ", "")));
        // Before the switch is used, the footer starts with the chapter's title.
        assertTrue(manga.footer.getText().toString().startsWith("第"));
        // The menu's switch leaves the chapter's title out of the footer.
        tapManga(manga, 0.5f);
        ((android.widget.CheckBox) manga.getMenu().binding.bottomBar.getChildAt(0)).performClick();
        assertEquals("1/3", manga.footer.getText().toString());
        // The first reader finishes its whole shutdown before the second one is opened.
        first.pause().stop().destroy();

        io.legado.app.ui.book.manga.ReadMangaActivity again = Robolectric.buildActivity(
                io.legado.app.ui.book.manga.ReadMangaActivity.class, open).setup().get();
        assertEquals("1/3", await("1/3", () -> again.footer.getText().toString()));
        // The switch on the second reader stays unchecked, matching the footer without the title.
        assertTrue(!((android.widget.CheckBox) again.getMenu().binding.bottomBar.getChildAt(0)).isChecked());
    }
}
