/*
 * Drives the reading screen under Robolectric. Static helpers write a two-chapter TXT book into
 * the app's files directory, shelve it, and open ReadBookActivity from the main screen's shelf
 * row, or by the reader's intent when the book is not shelved. Taps and drags are fed in as
 * MotionEvents, and ReadAloudTest and ProgressSyncTest reuse shelveTxtBook, openReader, tap and
 * footer. The static controller field holds the last reader built, so tests can pause, destroy or
 * reopen it. Because loading, fetching and saving run off the main thread, checks wait in bounded
 * loops that sleep briefly and idle the main looper.
 */
package io.legado.app.ui.book.read;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.autotask.BookSession;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.page.ContentTextView;
import io.legado.app.ui.book.read.page.ReadView;
import io.legado.app.ui.book.read.page.entities.TextLine;
import columns.BaseColumn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a 360x640 dp mdpi screen, x=340 falls where a tap turns forward, x=20 where it turns back and
 * x=180 where it opens the menu, as the page and menu asserts below show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadBookTest {

    @After
    public void closeBook() {
        // ReadBookConfig keeps static state across tests, so the text size, top padding and text
        // colour go back to a fresh Config's values, and the tip colour and font go back to 0 and
        // the empty string, undoing what the style tests change.
        BookSession.reset();
        io.legado.app.help.config.ReadBookConfig.Config defaults = new io.legado.app.help.config.ReadBookConfig.Config();
        io.legado.app.help.config.ReadBookConfig.setTextSize(defaults.getTextSize());
        io.legado.app.help.config.ReadBookConfig.setPaddingTop(defaults.getPaddingTop());
        io.legado.app.help.config.ReadBookConfig.getConfig().setTextColor(defaults.getTextColor());
        io.legado.app.help.config.ReadBookConfig.getConfig().setTipColor(0);
        io.legado.app.help.config.ReadBookConfig.getConfig().setTextFont("");
    }

    /** A TXT book of two chapters; the first has paragraphs paragraphs of 100 characters. */
    static Book shelveTxtBook(boolean shelved, int paragraphs) throws Exception {
        // Each paragraph is one character repeated 100 times; with 4 paragraphs, the first chapter
        // spans two pages at the default text size.
        return shelveTxtBook(shelved, "字".repeat(100), paragraphs);
    }

    static Book shelveTxtBook(boolean shelved, String paragraph, int paragraphs) throws Exception {
        StringBuilder text = new StringBuilder("第1章 开始\n");
        for (int i = 0; i < paragraphs; i++) text.append(paragraph).append('\n');
        text.append("第2章 继续\n这是第二章。\n");
        // The file name joins the paragraph's hashCode with the count, so equal arguments reuse
        // one file while different ones do not collide. ProgressSyncTest's 4- and 5-paragraph
        // books are therefore two files with two URLs.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), paragraph.hashCode() + "-" + paragraphs + ".txt");
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        Book book = new Book();
        book.setBookUrl(Uri.fromFile(file).toString());
        book.setOrigin("loc_book");
        // Every book is named book, the text shelfRow looks for; a test that needs another name
        // sets it and updates the row.
        book.setName("book");
        // An unshelved book exists only as its file, so openReader then starts the reader by
        // intent.
        if (shelved) AppDatabase.getInstance().getBookDao().insert(book);
        return book;
    }

    /**
     * The controller of the reader built by the latest openReader call; each call overwrites it,
     * and tests use it to pause, stop or destroy that reader.
     */
    static org.robolectric.android.controller.ActivityController<ReadBookActivity> controller;

    /** Opens the reader on book from the start: a tap on its bookshelf row (the intent of its opener when not shelved). */
    static ReadBookActivity openReader(Book book) throws Exception {
        // StartApp.launch(null) brings up a fresh main screen with the bookshelf.
        return openReader(StartApp.launch(null), book);
    }

    /** Opens the reader on book from the app's main screen main, as openReader(book). */
    public static ReadBookActivity openReader(Activity main, Book book) throws Exception {
        // A shelf row is searched for only when the DAO has the book; shelfRow throws if a shelved
        // book never shows up.
        View row = AppDatabase.getInstance().getBookDao().getBook(book.getBookUrl()) == null ? null : shelfRow(main, book.getName());
        if (row != null) {
            row.performClick();
        } else {
            // A book not on the shelf: the intent its opener sends.
            main.startActivity(new Intent(main, ReadBookActivity.class).putExtra("bookUrl", book.getBookUrl()));
        }
        // Robolectric records the activity start instead of running it, so the reader is built
        // from the recorded intent and taken through setup.
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(ReadBookActivity.class, intent).setup();
        ReadBookActivity reader = controller.get();
        // The book loads off the main thread, then its first page shows.
        for (int i = 0; i < 300 && reader.getBinding().readView.getCurTextPage() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return reader;
    }

    /** The bookshelf row of the book named name, once the shelf shows it. */
    static View shelfRow(Activity main, String name) throws Exception {
        // Polls for up to about 3 s, idling the looper each round, because the shelf list fills in
        // asynchronously.
        View list = main.findViewById(com.moread.reader.R.id.recycler_view);
        for (int i = 0; i < 300; i++) {
            View text = find(list, name);
            // The match is usually a title label, so parents are climbed until one has a click
            // listener, which is the row that opens the book.
            if (text != null) {
                while (!text.hasOnClickListeners() && text.getParent() instanceof View) text = (View) text.getParent();
                return text;
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Raised only after all 300 rounds without a match.
        throw new AssertionError(name + " is not on the shelf");
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals text
     * exactly, or null if none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static void tap(View view, float x, float y) {
        // Down and up at the same point 50 ms apart form a tap, not a long press. Idling
        // afterwards lets the resulting page turn or menu change run before the caller checks it.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The page number in the footer (the battery glyph after it left out). */
    static String footer(ReadView view) {
        // The footer text is the page number, a space and the battery glyph, so for example "1/2
        // ▯" splits to "1/2".
        return view.getCurPage().binding.tvFooter.getText().toString().split(" ")[0];
    }

    @Test
    public void aTwoPageChapterTurnsToTheNextPageAndChapterAndSavesThePosition() throws Exception {
        Book book = shelveTxtBook(true, 4);
        ReadBookActivity reader = openReader(book);
        ReadView readView = reader.getBinding().readView;
        assertEquals("1/2", footer(readView));
        assertEquals("第1章 开始", readView.getCurPage().binding.tvHeader.getText().toString());

        // A tap at x=340 turns forward, to page 2 of 2.
        tap(readView, 340, 300);
        assertEquals("2/2", footer(readView));
        // Once the new page has slid in, the page left hides behind it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After 400 ms of looper time the slide is over: the current page sits at translation 0
        // and the page left behind is invisible.
        assertEquals(0f, readView.getCurPage().getTranslationX(), 0f);
        assertEquals(View.INVISIBLE, readView.getPrevPage().getVisibility());
        tap(readView, 340, 300);
        assertEquals("第2章 继续", readView.getCurPage().binding.tvHeader.getText().toString());
        assertEquals("1/1", footer(readView));
        // The position is saved off the main thread, so the test polls for up to about 1 s until
        // chapter index 1, the second chapter, is stored.
        for (int i = 0; i < 100 && AppDatabase.getInstance().getBookDao().getBook(book.getBookUrl()).getDurChapterIndex() != 1; i++) {
            Thread.sleep(10);
        }
        assertEquals(1, AppDatabase.getInstance().getBookDao().getBook(book.getBookUrl()).getDurChapterIndex());
        // Back: the previous chapter opens at its last page.
        tap(readView, 20, 300);
        assertEquals("2/2", footer(readView));
        // The footer draws the battery glyph after the page number.
        CharSequence footer = readView.getCurPage().binding.tvFooter.getText();
        assertEquals(1, ((android.text.Spanned) footer).getSpans(0, footer.length(), app.readview.highlight.BatterySpan.class).length);
        // Leaving the screen ends the reading session: its time goes to the book's read record.
        Thread.sleep(20);
        // The 20 ms slept before pausing gives the session a reading time to record, and pause
        // ends the session.
        controller.pause();
        // The read record is keyed by a device id, obtained here through LazyServiceProvider so
        // the lookup uses the same key.
        String deviceId = (String) new app.provider.LazyServiceProvider(25).invoke();
        io.legado.app.data.entities.ReadRecord record = null;
        for (int i = 0; i < 200 && record == null; i++) {
            Thread.sleep(10);
            record = AppDatabase.getInstance().getReadRecordDao().getReadRecord(deviceId, book.getBookUrl());
        }
        // At least the 20 ms slept must have been counted.
        assertTrue(record.getReadTime() >= 20);
    }

    @Test
    public void theMenuOpensFromTheMiddleAndItsAutoPageTurnsPages() throws Exception {
        ReadBookActivity reader = openReader(shelveTxtBook(true, 4));
        ReadView readView = reader.getBinding().readView;
        // A middle tap shows the menu, with the chapter name and the page progress 1/2.
        tap(readView, 180, 300);
        assertEquals(View.VISIBLE, reader.getBinding().readMenu.getVisibility());
        assertEquals("第1章 开始", reader.getBinding().readMenu.binding.tvChapterName.getText().toString());
        assertEquals("1/2", reader.getBinding().readMenu.binding.tvPageProgress.getText().toString());
        // The menu's bars are opaque panels at the top and the bottom of the page; no entry's label breaks in a word.
        ReadMenu menu = reader.getBinding().readMenu;
        assertEquals(menu.getHeight(), menu.binding.bottomBar.getBottom());
        assertTrue(menu.binding.topBar.getBottom() < menu.binding.bottomBar.getTop());
        assertEquals(android.graphics.PixelFormat.OPAQUE, menu.binding.bottomBar.getBackground().getOpacity());
        assertEquals(android.graphics.PixelFormat.OPAQUE, menu.binding.topBar.getBackground().getOpacity());
        for (int id : new int[]{com.moread.reader.R.id.tv_catalog, com.moread.reader.R.id.tv_read_aloud, com.moread.reader.R.id.tv_setting,
                com.moread.reader.R.id.tv_search, com.moread.reader.R.id.tv_auto_page, com.moread.reader.R.id.tv_highlight_rule}) {
            android.widget.TextView entry = reader.findViewById(id);
            // For every line except the last, the character that ends the line must be a space, so
            // a label only wraps between words.
            for (int line = 0; line < entry.getLayout().getLineCount() - 1; line++) {
                assertEquals(' ', entry.getText().charAt(entry.getLayout().getLineEnd(line) - 1));
            }
        }
        // Auto page closes the menu and keeps the first page for now.
        reader.findViewById(com.moread.reader.R.id.tv_auto_page).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, reader.getBinding().readMenu.getVisibility());
        assertEquals("1/2", footer(readView));
        // Within 11 s of looper time, auto page has turned to page 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("2/2", footer(readView));
    }

    @Test
    public void withTheScrollAnimationAutoPageRevealsTheNextPageFrameByFrame() throws Exception {
        ReadBookActivity reader = openReader(shelveTxtBook(true, 4));
        ReadView readView = reader.getBinding().readView;
        tap(readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_setting).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.moread.reader.R.id.tv_page_anim).performClick();
        ShadowLooper.idleMainLooper();
        // Item 4 of the page-animation chooser is chosen, then the menu is opened again for auto
        // page.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        tap(readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_auto_page).performClick();
        // Half way through the page's time (frames drawn each 100 ms) the next page is revealed down to about the middle.
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 640, android.graphics.Bitmap.Config.ARGB_8888));
        // Each 100 ms step, the whole window is drawn into a 360x640 bitmap, so work that happens
        // on draw runs frame by frame.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            reader.getWindow().getDecorView().draw(screen);
        }
        assertEquals("1/2", footer(readView));
        // After 50 frames (5 s) the footer still reads 1/2, and scrollOffset gives how far the
        // next page is revealed.
        int revealed = readView.getAutoPager().scrollOffset;
        // For a view 640 px high, this means above 213 and below 426 px.
        assertTrue(revealed > readView.getHeight() / 3 && revealed < readView.getHeight() * 2 / 3);
        // Another 60 frames, 11 s in all, complete the turn to page 2.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            reader.getWindow().getDecorView().draw(screen);
        }
        assertEquals("2/2", footer(readView));
    }

    @Test
    public void aLongPressSelectsAWordAndItsHandlesMoveTheSelection() throws Exception {
        ReadBookActivity reader = openReader(shelveTxtBook(true, "hello world of books", 1));
        ReadView readView = reader.getBinding().readView;
        ContentTextView content = readView.getCurPage().binding.contentTextView;
        TextLine line = content.textPage.getLine(1);
        int[] at = new int[2];
        int[] base = new int[2];
        // Column positions are in the content view's coordinates; the window offset between the
        // content view and the read view turns them into read view coordinates for the touch.
        content.getLocationInWindow(at);
        readView.getLocationInWindow(base);
        BaseColumn e = line.getColumns().get(3);
        float y = (line.getLineTop() + line.getLineBottom()) / 2;
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN one pixel inside column 3, with no ACTION_UP following.
        readView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, e.getStart() + 1 + at[0] - base[0], y + at[1] - base[1], 0));
        // 800 ms of looper time passes the long-press delay, so the word under the finger is
        // selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(readView.isTextSelected);
        assertEquals("hello", content.getSelectedText());
        // Both handles are seen, their tips (top right, top left) at the bottom of the word's line, at its start and end.
        android.widget.ImageView left = reader.getBinding().cursorLeft, right = reader.getBinding().cursorRight;
        int[] root = new int[2];
        ((View) left.getParent()).getLocationInWindow(root);
        for (View handle : new View[] {left, right}) {
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(handle.getWidth(), handle.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            handle.draw(new android.graphics.Canvas(drawn));
            assertTrue(handle.isShown() && android.graphics.Color.alpha(drawn.getPixel(handle.getWidth() / 2, handle.getHeight() / 2)) == 255);
            // Handle positions are in their parent's coordinates, so the line bottom is shifted by
            // the content view's window offset minus the parent's.
            assertEquals(line.getLineBottom() + at[1] - root[1], handle.getY(), 0.5f);
        }
        // The left handle's right edge meets the start of column 2, where hello begins, and the
        // right handle's left edge meets the end of column 6, where it ends.
        assertEquals(line.getColumns().get(2).getStart() + at[0] - root[0], left.getX() + left.getWidth(), 0.5f);
        assertEquals(line.getColumns().get(6).getEnd() + at[0] - root[0], right.getX(), 0.5f);
        // The end handle's tip dragged onto the "d" of "world".
        drag(right, line.getColumns().get(12).getEnd() - 1 - right.getX());
        // The drag moved the right handle's tip to one pixel before column 12's end, so the
        // selection now spans hello world.
        assertEquals("hello world", content.getSelectedText());
        // The text action menu's copy puts the selection on the clipboard and drops it.
        assertTrue(reader.textActionMenu.getValue().isShowing());
        // Copy is chosen from the text action menu; it fills the clipboard and clears the
        // selection.
        menuRow(reader, com.moread.reader.R.string.copy_text).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) reader.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("hello world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("", content.getSelectedText());
        // The start handle dragged past the end swaps the handles: the selection starts after "hello", and the
        // same finger goes on moving its end, to "world".
        readView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, e.getStart() + 1 + at[0] - base[0], y + at[1] - base[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // A second long press at the same point selects hello again.
        assertEquals("hello", content.getSelectedText());
        float tip = left.getX() + left.getWidth();
        // The left handle goes first to just inside column 17, past the end at column 6, and the
        // handles swap; the same finger then moves the end back to column 12. The selection runs
        // from column 7, the space, to column 12: " world".
        drag(left, line.getColumns().get(17).getStart() + 1 - tip, line.getColumns().get(12).getStart() + 1 - tip);
        assertEquals(" world", content.getSelectedText());
        // After the swap the left handle still lies left of the right one.
        assertTrue(left.getX() < right.getX());
    }

    /** A finger put on handle's middle, moved by each of dxs in turn, then lifted. */
    static void drag(View handle, float... dxs) {
        // Coordinates of MotionEvents sent to a view are taken in that view's own frame. The down
        // event is therefore the handle's centre, and each later event subtracts the handle's
        // current x and y, so the event still marks the intended point as the handle moves.
        long now = SystemClock.uptimeMillis();
        float x = handle.getX() + handle.getWidth() / 2f, y = handle.getY() + handle.getHeight() / 2f;
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, handle.getWidth() / 2f, handle.getHeight() / 2f, 0));
        // Each dx is measured from the handle's starting centre, not added up, so a drag of (+50,
        // +20) ends 20 px right of the start.
        for (float dx : dxs) handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + dx - handle.getX(), y - handle.getY(), 0));
        // The up event repeats the last target; dxs must hold at least one value, or indexing it
        // throws.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + dxs[dxs.length - 1] - handle.getX(), y - handle.getY(), 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMenusStylePanelLaysThePageOutAgain() throws Exception {
        ReadBookActivity reader = openReader(shelveTxtBook(true, 4));
        ReadView readView = reader.getBinding().readView;
        assertEquals("1/2", footer(readView));
        tap(readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_font).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog style = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Ten clicks on the size-plus control bring the text size to 30, as the later assert
        // checks.
        for (int i = 0; i < 10; i++) style.findViewById(com.moread.reader.R.id.tv_text_size_plus).performClick();
        ShadowLooper.idleMainLooper();
        // At the larger size the chapter is laid out again over four pages.
        assertEquals("1/4", footer(readView));
        assertEquals(30, io.legado.app.help.config.ReadBookConfig.getTextSize());

        // The settings panel's page animation chooser.
        tap(readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_setting).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.moread.reader.R.id.tv_page_anim).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog anim = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Item 5 of the page-animation chooser must store page animation 4.
        shadowOf(anim).clickOnItem(5);
        assertEquals(4, io.legado.app.help.config.ReadBookConfig.getPageAnim());
    }

    @Test
    public void theStylePanelsColourPicksColourThePageAndItsTips() throws Exception {
        ReadBookActivity reader = openReader(shelveTxtBook(true, 4));
        ReadView readView = reader.getBinding().readView;
        tap(readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_font).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog style = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The text-colour entry opens a picker whose swatches sit in a FlexboxLayout reached
        // through first children.
        style.findViewById(com.moread.reader.R.id.tv_text_color).performClick();
        ShadowLooper.idleMainLooper();
        // The picker's second swatch is black.
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        while (!(picker instanceof com.google.android.flexbox.FlexboxLayout)) picker = ((android.view.ViewGroup) picker).getChildAt(0);
        ((android.view.ViewGroup) picker).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Black is stored as the string #FF000000, and both the content paint and the footer take
        // it.
        assertEquals("#FF000000", io.legado.app.help.config.ReadBookConfig.getConfig().getTextColor());
        assertEquals(0xFF000000, provider.ReadPaints.contentPaint.getColor());
        assertEquals(0xFF000000, readView.getCurPage().binding.tvFooter.getCurrentTextColor());

        // The tip dialog's tip colour (the picker's last swatch) colours the footer alone.
        style.findViewById(com.moread.reader.R.id.tv_tip_config).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.moread.reader.R.id.ll_tip_color).performClick();
        ShadowLooper.idleMainLooper();
        picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        while (!(picker instanceof com.google.android.flexbox.FlexboxLayout)) picker = ((android.view.ViewGroup) picker).getChildAt(0);
        ((android.view.ViewGroup) picker).getChildAt(7).performClick();
        ShadowLooper.idleMainLooper();
        // The eighth swatch, 0xFFB22222, changes only the footer; the content paint stays black.
        assertEquals(0xFFB22222, readView.getCurPage().binding.tvFooter.getCurrentTextColor());
        assertEquals(0xFF000000, provider.ReadPaints.contentPaint.getColor());
    }

    @Test
    public void theContentEditDialogSavesAnEditedParagraphAndResetsIt() throws Exception {
        // Two paragraphs of 20 characters keep the whole chapter on one page, so the edited
        // paragraph stays in view.
        ReadBookActivity reader = openReader(shelveTxtBook(true, "字".repeat(20), 2));
        ReadView readView = reader.getBinding().readView;
        tap(readView, 180, 300);
        reader.getBinding().readMenu.binding.titleBar.getMenu().performIdentifierAction(com.moread.reader.R.id.menu_edit_content, 0);
        ShadowLooper.idleMainLooper();
        // The edit dialog is the last fragment added to the fragment manager.
        app.reader.ContentEditDialog dialog = (app.reader.ContentEditDialog) reader.getSupportFragmentManager().getFragments().get(reader.getSupportFragmentManager().getFragments().size() - 1);
        android.widget.EditText content = dialog.viewBinding().contentView;
        // The chapter text reaches the edit field asynchronously, so the test polls until it is
        // not empty.
        for (int i = 0; i < 300 && content.getText().length() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(content.getText().toString().contains("字".repeat(20)));
        content.setText(content.getText().toString().replace("字".repeat(20), "改过的段落"));
        // Saving closes the dialog, and the page is laid out again with the edited paragraph,
        // which the test polls for.
        dialog.viewBinding().toolBar.getMenu().performIdentifierAction(com.moread.reader.R.id.menu_save, 0);
        for (int i = 0; i < 300 && !readView.getCurTextPage().getText().contains("改过的段落"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(readView.getCurTextPage().getText().contains("改过的段落"));
        assertTrue(!reader.getSupportFragmentManager().getFragments().contains(dialog));

        // Reset drops the edit: the chapter's own text is back in the dialog and on the page.
        reader.getBinding().readMenu.binding.titleBar.getMenu().performIdentifierAction(com.moread.reader.R.id.menu_edit_content, 0);
        ShadowLooper.idleMainLooper();
        app.reader.ContentEditDialog again = (app.reader.ContentEditDialog) reader.getSupportFragmentManager().getFragments().get(reader.getSupportFragmentManager().getFragments().size() - 1);
        // Reset throws the edit away, and the test polls until the page no longer shows the edited
        // text.
        again.viewBinding().toolBar.getMenu().performIdentifierAction(com.moread.reader.R.id.menu_reset, 0);
        for (int i = 0; i < 300 && readView.getCurTextPage().getText().contains("改过的段落"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(readView.getCurTextPage().getText().contains("字".repeat(20)));
        assertTrue(again.viewBinding().contentView.getText().toString().contains("字".repeat(20)));
    }

    @Test
    public void theFontDialogsFolderPickListsItsFontsAndAPickedFontIsThePagesAndKept() throws Exception {
        Book book = shelveTxtBook(true, "hello world of books", 1);
        ReadBookActivity reader = openReader(book);
        ReadView readView = reader.getBinding().readView;
        float end = readView.getCurTextPage().getLine(1).getColumns().get(10).getEnd();
        tap(readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_font).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog style = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        style.findViewById(com.moread.reader.R.id.tv_text_font).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog fonts = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        fonts.findViewById(com.moread.reader.R.id.tv_font_folder).performClick();
        // The font-folder entry starts HandleFileActivity for a result; the test later delivers
        // that result itself with the folder's file URI.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(io.legado.app.ui.file.HandleFileActivity.class.getName(), pick.intent.getComponent().getClassName());
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fonts");
        folder.mkdirs();
        // Copies a bundled test font into the folder as kai.ttf.
        try (java.io.InputStream font = getClass().getResourceAsStream("/fonts/ArbutusSlab-Regular.ttf")) {
            Files.copy(font, new File(folder, "kai.ttf").toPath());
        }
        // notes.txt sits next to the font, so the count of 2 below shows only kai.ttf was added,
        // at position 1.
        new File(folder, "notes.txt").createNewFile();
        // Delivering RESULT_OK stores the folder's path under fontFolder and refills the dialog's
        // list.
        shadowOf(reader).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(folder)));
        ShadowLooper.idleMainLooper();
        assertEquals(folder.getPath(), app.parse.FileUtils.getPrefString(reader, "fontFolder", null));
        android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) fonts.findViewById(com.moread.reader.R.id.tv_font_folder)
                .getParent()).getChildAt(1);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("kai.ttf", list.getAdapter().getItem(1));

        // The font picked: the page is laid out again in it, as the reader opened again lays it out, and the reading style keeps it.
        list.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        float picked = readView.getCurTextPage().getLine(1).getColumns().get(10).getEnd();
        // The measure moved by more than a pixel, and the font's path was saved into readConfig.
        assertTrue(Math.abs(end - picked) > 1);
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(reader).getString("readConfig", "")
                .contains("\"textFont\":\"" + new File(folder, "kai.ttf").getPath() + "\""));

        // Another font copied over the picked file, then picked: the page takes the file's new font.
        try (java.io.InputStream font = getClass().getResourceAsStream("/fonts/DroidSansMono.ttf")) {
            // A second font overwrites kai.ttf under the same path; picking it again must give the
            // new typeface, not one remembered for that path.
            Files.copy(font, new File(folder, "kai.ttf").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        style.findViewById(com.moread.reader.R.id.tv_text_font).performClick();
        ShadowLooper.idleMainLooper();
        ((android.widget.ListView) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(com.moread.reader.R.id.tv_font_folder).getParent()).getChildAt(1)).performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        float slab = picked;
        picked = readView.getCurTextPage().getLine(1).getColumns().get(10).getEnd();
        assertTrue(Math.abs(slab - picked) > 1);
        // Resetting the session and clearing recorded starts lets openReader build a fresh reader
        // on the same book.
        BookSession.reset();
        shadowOf(reader).clearNextStartedActivities();
        // The reopened page must measure column 10 exactly as the last pick did, showing the font
        // choice was kept.
        assertEquals(picked, openReader(book).getBinding().readView.getCurTextPage().getLine(1).getColumns().get(10).getEnd(), 0f);
    }

    @Test
    public void leavingABookThatIsNotOnTheShelfAsksToAddIt() throws Exception {
        Book book = shelveTxtBook(false, 4);
        // The opener hands the reader a book it has not shelved.
        BookSession.book = book;
        // The DAO has no such book, so openReader starts the reader by intent rather than from a
        // shelf row.
        ReadBookActivity reader = openReader(book);
        assertEquals("1/2", footer(reader.getBinding().readView));
        // finish() on a book that is not shelved shows the add-to-shelf prompt instead of closing.
        reader.finish();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog prompt = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Add 《book》 to the bookshelf?", shadowOf(prompt).getMessage().toString());
        // The reader does not finish while the prompt is open.
        assertTrue(!reader.isFinishing());
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming shelves the book under its name and lets the reader finish.
        assertTrue(reader.isFinishing());
        assertEquals("book", AppDatabase.getInstance().getBookDao().getBook(book.getBookUrl()).getName());
    }

    @Test
    public void thePaddingDialogsChangeIsSavedOnDismiss() throws Exception {
        ReadBookActivity reader = openReader(shelveTxtBook(true, 4));
        ReadView readView = reader.getBinding().readView;
        tap(readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_font).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.moread.reader.R.id.tv_padding).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog padding = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The body's top padding: the page is laid out again with it at once (the change coalesces for 150 ms).
        ((io.legado.app.ui.widget.DetailSeekBar) padding.findViewById(com.moread.reader.R.id.dsb_top)).setProgress(300);
        // 300 ms of looper time passes the 150 ms coalescing delay, so the layout with top padding
        // 300 spans four pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("1/4", footer(readView));
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(reader);
        // readConfig stays empty until the dialog is dismissed.
        assertTrue(prefs.getString("readConfig", "").isEmpty());
        padding.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getString("readConfig", "").contains("\"paddingTop\":300"));
    }

    @Test
    public void aBookOfTheBookSiteReadsItsChaptersFromTheSource() throws Exception {
        Activity main = StartApp.launch(null);
        io.legado.app.data.entities.BookSource source = null;
        // The loop keeps the last saved source whose URL ends in /api.
        for (io.legado.app.data.entities.BookSource saved : AppDatabase.getInstance().getBookSourceDao().getAll()) {
            if (saved.getBookSourceUrl().endsWith("/api")) source = saved;
        }
        Book book = new Book();
        book.setBookUrl(source.getBookSourceUrl() + "/book/2");
        book.setTocUrl(source.getBookSourceUrl() + "/book/2/toc?page=1");
        book.setOrigin(source.getBookSourceUrl());
        book.setName("青灯夜雨");
        AppDatabase.getInstance().getBookDao().insert(book);
        ReadBookActivity reader = openReader(book);
        ReadView readView = reader.getBinding().readView;
        // The site's first chapter opens with a heading that starts with 第1章.
        assertTrue(readView.getCurPage().binding.tvHeader.getText().toString().startsWith("第1章"));
        // Turning past the first chapter's page fetches chapter 2 from the site, and the test
        // polls until its heading shows.
        tap(readView, 340, 300);
        for (int i = 0; i < 300 && !readView.getCurPage().binding.tvHeader.getText().toString().startsWith("第2章"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Both the first and the fourth paragraph of chapter 2 are on its first page.
        assertTrue(readView.getCurTextPage().getText().contains("《青灯夜雨》第2章 长夜，第1段。"));
        assertTrue(readView.getCurTextPage().getText().contains("《青灯夜雨》第2章 长夜，第4段。"));
    }

    @Test
    public void aChapterReadFromTheSiteIsCachedAndOpensFromTheCacheWithTheSiteStopped() throws Exception {
        StartApp.launch(null);
        io.legado.app.data.entities.BookSource source = null;
        for (io.legado.app.data.entities.BookSource saved : AppDatabase.getInstance().getBookSourceDao().getAll()) {
            if (saved.getBookSourceUrl().endsWith("/api")) source = saved;
        }
        Book book = new Book();
        book.setBookUrl(source.getBookSourceUrl() + "/book/1");
        book.setTocUrl(source.getBookSourceUrl() + "/book/1/toc?page=1");
        book.setOrigin(source.getBookSourceUrl());
        book.setName("cached");
        AppDatabase.getInstance().getBookDao().insert(book);
        openReader(book);
        // The cache file path is cacheDir/md5(bookUrl)/md5(chapterUrl).txt, with the chapter URL
        // read from the DAO for chapter 0.
        String url = AppDatabase.getInstance().getChapterDao().getLocationBookConfig(0, book.getBookUrl()).getUrl();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(),
                io.legado.app.utils.MD5Utils.md5Encode(book.getBookUrl()) + "/" + io.legado.app.utils.MD5Utils.md5Encode(url) + ".txt");
        assertTrue(new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8).contains("第1章 启程，第1段。"));
        // The site stops; reopened, the chapter comes from the cache.
        java.lang.reflect.Field forApp = booksite.BookSite.class.getDeclaredField("forApp");
        // BookSite's static forApp instance keeps its HttpServer in a private field, reached here
        // by reflection.
        forApp.setAccessible(true);
        java.lang.reflect.Field server = booksite.BookSite.class.getDeclaredField("server");
        server.setAccessible(true);
        com.sun.net.httpserver.HttpServer site = (com.sun.net.httpserver.HttpServer) server.get(forApp.get(null));
        // stop(0) shuts the site at once, so any fetch after this fails.
        site.stop(0);
        try {
            // The old reader is destroyed and the session reset, so reopening has to load the
            // chapter again, now only from the cache.
            controller.destroy();
            BookSession.reset();
            ReadView readView = openReader(book).getBinding().readView;
            assertTrue(readView.getCurTextPage().getText().contains("第1章 启程，第1段。"));
        } finally {
            // The site comes back on its port for the tests after this one.
            java.lang.reflect.Constructor<booksite.BookSite> make = booksite.BookSite.class.getDeclaredConstructor(com.sun.net.httpserver.HttpServer.class);
            make.setAccessible(true);
            // A new HttpServer bound to the old address is wrapped in a new BookSite through the
            // private constructor and set as forApp, so later tests find the site on the same
            // port.
            com.sun.net.httpserver.HttpServer again = com.sun.net.httpserver.HttpServer.create(site.getAddress(), 0);
            forApp.set(null, make.newInstance(again));
            again.start();
        }
    }

    @Test
    public void aBookWhoseContentsOpenWithAVolumeHeadingShowsItsTitlePage() throws Exception {
        Activity main = StartApp.launch(null);
        io.legado.app.data.entities.BookSource source = null;
        for (io.legado.app.data.entities.BookSource saved : AppDatabase.getInstance().getBookSourceDao().getAll()) {
            // The loop keeps the last saved source with this name.
            if (saved.getBookSourceName().equals("书城（网页）")) source = saved;
        }
        Book book = new Book();
        book.setBookUrl(source.getBookSourceUrl() + "/book/2");
        book.setTocUrl(source.getBookSourceUrl() + "/book/2/toc/1");
        book.setOrigin(source.getBookSourceUrl());
        book.setName("青灯夜雨");
        AppDatabase.getInstance().getBookDao().insert(book);
        // The contents begin with a volume heading that has no content, and the reader must open
        // on that heading's page.
        ReadView readView = openReader(book).getBinding().readView;
        // The site's contents open with the volume heading 正文卷, which has no content to fetch.
        assertEquals("正文卷", readView.getCurPage().binding.tvHeader.getText().toString());
    }

    /** The text action menu's row showing the title (TextItemAdapter's rows). */
    static View menuRow(ReadBookActivity reader, int title) {
        // findViewsWithText collects the views whose text contains the title; the first match is
        // returned, and get(0) throws when there is none.
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        reader.textActionMenu.getValue().getContentView().findViewsWithText(rows, reader.getString(title), View.FIND_VIEWS_WITH_TEXT);
        return rows.get(0);
    }
}
