package io.legado.app.ui.book.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.audio.AudioPlayActivity;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.feed.FeedActivity;
import io.legado.app.ui.book.info.BookInfoActivity;
import io.legado.app.ui.book.info.edit.BookInfoEditActivity;
import io.legado.app.ui.book.toc.TocActivity;
import io.legado.app.ui.config.ConfigActivity;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search, book info with its contents, and change source, over the book site stand-in's two
 * sources (HTML and JSON rules) that the start saves: from the main screen through the feed's
 * book tap to the search screen, whose feed scope is widened to all sources in its scope dialog.
 * The info screen's edit, delete and offered files start from a shelf book's long press.
 */
@RunWith(RobolectricTestRunner.class)
public class BookSearchTest {

    private static void await(Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(condition.get());
    }

    private static void views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        views(root, out);
        return out;
    }

    private static TextView text(View root, String part) {
        for (View v : views(root)) {
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
        }
        return null;
    }

    private static RecyclerView list(View root, int skip) {
        for (View v : views(root)) {
            if (v instanceof RecyclerView && skip-- == 0) return (RecyclerView) v;
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Main screen, "my" page, the feed, a feed book (found in the feed's scope), all sources, then "星海" typed and submitted. */
    private static SearchActivity searchStarHome() throws Exception {
        return searchStarHome((MainActivity) StartApp.launch(null));
    }

    private static SearchActivity searchStarHome(MainActivity main) throws Exception {
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_feed).performClick();
        FeedActivity feed = next(main, FeedActivity.class);
        View recommend = feed.tabFragment(0).getView();
        await(() -> list(recommend, 1) != null && list(recommend, 1).getAdapter().getItemCount() > 0);
        row(list(recommend, 1), 0).performClick();
        SearchActivity search = next(feed, SearchActivity.class);
        View root = search.getWindow().getDecorView();
        await(() -> list(root, 0).getAdapter().getItemCount() > 0);
        text(root, "Scope: 小说").performClick();
        ShadowLooper.idleMainLooper();
        View scope = search.getSupportFragmentManager().findFragmentByTag("searchScope").getView();
        scope.findViewById(R.id.tv_all_source).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(text(root, "Scope: All sources") != null);
        search.searchView().setQuery("星海", true);
        await(() -> list(root, 0).getAdapter().getItemCount() == 1 && text(list(root, 0), "星海归途") != null);
        return search;
    }

    /** A shelf book: the HTML source's book id, or a local book at file. */
    private static Book shelve(String name, int id, File file) throws Exception {
        Book book = new Book();
        book.setName(name);
        book.setBookUrl(file == null ? booksite.BookSite.useForApp() + "/book/" + id : android.net.Uri.fromFile(file).toString());
        book.setOrigin(file == null ? booksite.BookSite.useForApp() : "loc_book");
        AppDatabase.getInstance().getBookDao().insert(book);
        return book;
    }

    /**
     * Edit from the info screen's menu: the edit screen starts once the book is on the shelf. Robolectric lists
     * every start for results too, the info screen's own among them, so the edit screen's is waited for by name.
     */
    private static Intent editIntent(BookInfoActivity info) throws InterruptedException {
        shadowOf(info).clickMenuItem(R.id.menu_edit);
        await(() -> shadowOf(info).peekNextStartedActivityForResult() != null && BookInfoEditActivity.class.getName()
                .equals(shadowOf(info).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        shadowOf(info).getNextStartedActivity();
        return shadowOf(info).getNextStartedActivityForResult().intent;
    }

    /** The info screen of the shelf book named name, opened by a long press on its row. */
    private static BookInfoActivity infoFromShelf(MainActivity main, String name) throws Exception {
        View shelf = main.findFragment(main.fragmentIdAt(0)).getView();
        await(() -> text(shelf, name) != null);
        View row = text(shelf, name);
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        return next(main, BookInfoActivity.class);
    }

    @Test
    public void shelfBookIsEditedWithANewCoverThenDeleted() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        Book book = shelve("星海归途", 1, null);
        BookInfoActivity info = infoFromShelf(main, "星海归途");
        View root = info.getWindow().getDecorView();
        await(() -> text(root, "6 chapters") != null);
        Intent editIntent = editIntent(info);
        BookInfoEditActivity edit = Robolectric.buildActivity(BookInfoEditActivity.class, editIntent).setup().get();
        await(() -> edit.getBinding().thirdEdit.getText().toString().equals("星海归途"));
        // The form names its fields, offers the three types (the book's, text, shown) and shows no blank buttons.
        app.ui.binding.CoverEditBinding form = edit.getBinding();
        assertEquals("Book name Author Cover URL Intro", form.thirdEdit.getHint() + " " + form.firstEdit.getHint() + " " + form.fourthEdit.getHint() + " " + form.secondEdit.getHint());
        for (View button : new View[]{form.firstButton, form.secondButton, form.thirdButton}) assertTrue(!button.isShown());
        assertEquals("Text", form.autoCompleteText.getText().toString());
        // A tap on the type field shows its whole list.
        io.legado.app.ui.book.read.ReadBookTest.tap(form.autoCompleteText, 5, 5);
        android.widget.ListPopupWindow picker = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(picker.isShowing());
        android.widget.ListAdapter types = picker.getListView().getAdapter();
        assertEquals("Text Audio Image", types.getItem(0) + " " + types.getItem(1) + " " + types.getItem(2));
        picker.performItemClick(1);
        String cover = booksite.BookSite.useForApp() + "/cover/2.png";
        edit.getBinding().thirdEdit.setText("星海归途·新版");
        edit.getBinding().secondEdit.setText("改写的简介");
        edit.getBinding().fourthEdit.setText(cover);
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        await(edit::isFinishing);
        shadowOf(info).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        // The info screen and the shelf row show the edit; the cover is saved as the book's own.
        await(() -> text(root, "星海归途·新版") != null && text(root, "改写的简介") != null);
        await(() -> text(main.findFragment(main.fragmentIdAt(0)).getView(), "星海归途·新版") != null);
        assertEquals(cover, AppDatabase.getInstance().getBookDao().getBook(book.getBookUrl()).getDisplayCover());
        // Saved as audio, the book opens from the shelf in the audio screen.
        View row = text(main.findFragment(main.fragmentIdAt(0)).getView(), "星海归途·新版");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        assertEquals(AudioPlayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opened again, the info screen keeps the edited name.
        BookInfoActivity again = infoFromShelf(main, "星海归途·新版");
        await(() -> text(again.getWindow().getDecorView(), "6 chapters") != null);
        assertTrue(text(again.getWindow().getDecorView(), "星海归途·新版") != null);
        // Deleted from the shelf: a site book's confirm has no file box; the screen closes.
        shadowOf(again).clickMenuItem(R.id.menu_delete);
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(null, shadowOf(confirm).getView());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(again::isFinishing);
        assertEquals(null, AppDatabase.getInstance().getBookDao().getBook(book.getBookUrl()));
    }

    @Test
    public void localBookIsDeletedWithItsFileOnlyWhenTicked() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        for (boolean withFile : new boolean[]{true, false}) {
            File file = new File(main.getFilesDir(), "夜路 " + withFile + ".txt");
            java.nio.file.Files.write(file.toPath(), "第1章 开始\n夜路。\n".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            Book book = shelve("Local " + withFile, 0, file);
            BookInfoActivity info = infoFromShelf(main, "Local " + withFile);
            await(() -> info.getViewModel().getBookData().getValue() != null);
            shadowOf(info).clickMenuItem(R.id.menu_delete);
            android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            ((android.widget.CheckBox) shadowOf(confirm).getView()).setChecked(withFile);
            confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            await(info::isFinishing);
            assertEquals(null, AppDatabase.getInstance().getBookDao().getBook(book.getBookUrl()));
            assertEquals(!withFile, file.exists());
        }
    }

    @Test
    public void offeredFilesOpenAsBooksOrWithAnotherApp() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        shelve("海上灯塔", 3, null);
        BookInfoActivity info = infoFromShelf(main, "海上灯塔");
        View root = info.getWindow().getDecorView();
        await(() -> text(root, "3 chapters") != null);
        // Back from the edit screen, the book shown keeps the page's files.
        Book shown = info.getViewModel().getBookData().getValue();
        shadowOf(info).receiveResult(editIntent(info), Activity.RESULT_OK, null);
        await(() -> info.getViewModel().getBookData().getValue() != shown);
        // Read lists the page's files: the .doc is not supported, and opens with another app once downloaded.
        text(root, "Read").performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        android.app.AlertDialog error = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("lighthouse.doc is not a supported file", shadowOf(error).getMessage().toString());
        error.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent view = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("/lighthouse.doc"));
        // The .txt, and the .txt picked out of the .zip, are shelved as local books and read.
        for (int item : new int[]{0, 1}) {
            text(root, "Read").performClick();
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            if (item == 1) {
                android.app.AlertDialog entries = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
                await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != entries);
                // The archive's book files only: its 说明.md is not one.
                assertEquals("[lighthouse.txt]", java.util.Arrays.toString(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getItems()));
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            }
            await(() -> shadowOf(info).peekNextStartedActivity() != null);
            Intent reader = shadowOf(info).getNextStartedActivity();
            assertEquals(ReadBookActivity.class.getName(), reader.getComponent().getClassName());
            Book local = AppDatabase.getInstance().getBookDao().getBook(reader.getStringExtra("bookUrl"));
            assertEquals("loc_book", local.getOrigin());
            assertEquals("lighthouse", local.getName());
        }
    }

    @Test
    public void searchOverBothSiteFormsListsTheBook() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        // The JSON source reads its book URLs through the rule scripts' `java` object.
        io.legado.app.data.entities.BookSource json = AppDatabase.getInstance().getBookSourceDao().getBookSource(booksite.BookSite.useForApp() + "/api");
        json.getRuleSearch().setBookUrl("$.id@js:java.log('/api/book/' + result)");
        AppDatabase.getInstance().getBookSourceDao().insert(json);
        SearchActivity search = searchStarHome(main);
        // One row, found by both sources.
        View result = row(list(search.getWindow().getDecorView(), 0), 0);
        await(() -> "2".equals(((TextView) result.findViewById(R.id.bv_originCount)).getText().toString()));
        assertEquals("星海归途", ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void typedKeyShowsTheKeptKeywordsMostRecentFirst() throws Exception {
        SearchActivity search = searchStarHome();
        // A keyword kept in the app's database by an earlier run.
        AppDatabase.getInstance().openDatabase().execSQL("insert into searchKeywords (word, lastUseTime) values ('星辰大海', 1)");
        // "海", held by no feed title: the feed book searched first turns with the feed's pages.
        search.searchView().setQuery("海", false);
        await(() -> search.binding().getInputHelpView().getText().toString().equals("星海\n星辰大海"));
    }

    @Test
    public void resultOpensBookInfoAndItsTwoPageContents() throws Exception {
        SearchActivity search = searchStarHome();
        row(list(search.getWindow().getDecorView(), 0), 0).performClick();
        BookInfoActivity info = next(search, BookInfoActivity.class);
        View root = info.getWindow().getDecorView();
        await(() -> text(root, "6 chapters") != null);
        assertTrue(text(root, "一艘迷航的货船") != null);
        text(root, "Contents").performClick();
        TocActivity toc = next(info, TocActivity.class);
        // The volume heading of the first TOC page, its three chapters and the second page's two.
        await(() -> toc.getChapterListFragment().getAdapter().getItemCount() == 6);
        // A chapter's tap opens the reader there, the book on the shelf at that chapter.
        ((View) text(toc.getChapterListFragment().getView(), "第5章 回声5").getParent().getParent()).performClick();
        await(() -> shadowOf(toc).peekNextStartedActivity() != null);
        Intent reader = shadowOf(toc).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), reader.getComponent().getClassName());
        io.legado.app.data.entities.Book shelved = AppDatabase.getInstance().getBookDao().getBook(reader.getStringExtra("bookUrl"));
        assertEquals(5, shelved.getDurChapterIndex());
        assertEquals(info.getViewModel().getBookData().getValue().getOriginName(), shelved.getOriginName());
    }

    @Test
    public void searchSendsTheUserAgentSavedOnTheGeneralPage() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        ConfigActivity general = io.legado.app.ui.config.SettingsScreensTest.openGeneralPage(main);
        general.getWindow().getDecorView().findViewWithTag("userAgent").performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.edit_view)).setText("MoReadTest/1");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The row shows the value saved at once.
        View row = general.getWindow().getDecorView().findViewWithTag("userAgent");
        assertEquals("MoReadTest/1", ((TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText().toString());
        // A source outside the feed's scope whose search reads this test's server.
        try (okhttp3.mockwebserver.MockWebServer server = new okhttp3.mockwebserver.MockWebServer()) {
            server.enqueue(new okhttp3.mockwebserver.MockResponse());
            io.legado.app.data.entities.BookSource source = AppDatabase.getInstance().getBookSourceDao().getBookSource(booksite.BookSite.useForApp());
            source.setBookSourceUrl(server.url("/").toString());
            source.setBookSourceGroup("其他");
            AppDatabase.getInstance().getBookSourceDao().insert(source);
            searchStarHome(main);
            assertEquals("MoReadTest/1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getHeader("User-Agent"));
        }
    }

    @Test
    public void relativeSearchUrlSendsTheKeyInTheSourcesCharset() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        // A source whose relative search address asks for GBK, read by this test's server.
        try (okhttp3.mockwebserver.MockWebServer server = new okhttp3.mockwebserver.MockWebServer()) {
            for (int i = 0; i < 5; i++) server.enqueue(new okhttp3.mockwebserver.MockResponse());
            io.legado.app.data.entities.BookSource source = AppDatabase.getInstance().getBookSourceDao().getBookSource(booksite.BookSite.useForApp());
            source.setBookSourceUrl(server.url("/").toString());
            source.setSearchUrl("/search?key={{key}},{\"charset\":\"gbk\"}");
            AppDatabase.getInstance().getBookSourceDao().insert(source);
            searchStarHome(main).searchView().setQuery("夜", true);
            okhttp3.mockwebserver.RecordedRequest request;
            do request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            while (!request.getPath().endsWith("%B9") && !request.getPath().endsWith("%9C"));
            assertEquals("/search?key=%D2%B9", request.getPath());
        }
    }

    @Test
    public void sourceScopeKeepsACheckedSourceTheFilterHides() throws Exception {
        SearchActivity search = searchStarHome();
        View root = search.getWindow().getDecorView();
        text(root, "Scope: All sources").performClick();
        ShadowLooper.idleMainLooper();
        app.search.scope.SearchScopeDialog dialog = (app.search.scope.SearchScopeDialog) search.getSupportFragmentManager().findFragmentByTag("searchScope");
        dialog.getBinding().rbSource.performClick();
        await(() -> text(dialog.getBinding().recyclerView, "书城（网页）") != null);
        text(dialog.getBinding().recyclerView, "书城（网页）").performClick();
        // Filtered to the JSON source only, which is checked too.
        ((androidx.appcompat.widget.SearchView) dialog.getBinding().toolBar.getMenu().findItem(R.id.menu_screen).getActionView()).setQuery("接口", false);
        await(() -> dialog.getBinding().recyclerView.getAdapter().getItemCount() == 1 && text(dialog.getBinding().recyclerView, "书城（接口）") != null);
        text(dialog.getBinding().recyclerView, "书城（接口）").performClick();
        dialog.getBinding().tvOk.performClick();
        ShadowLooper.idleMainLooper();
        String base = booksite.BookSite.useForApp();
        assertEquals("Scope: 书城（网页）::" + base + ",书城（接口）::" + base + "/api", text(root, "Scope: ").getText().toString());
    }

    @Test
    public void changeSourceListsTheOtherFormsCopyAndAppliesIt() throws Exception {
        SearchActivity search = searchStarHome();
        row(list(search.getWindow().getDecorView(), 0), 0).performClick();
        BookInfoActivity info = next(search, BookInfoActivity.class);
        View root = info.getWindow().getDecorView();
        await(() -> text(root, "6 chapters") != null);
        String from = info.getViewModel().getBookData().getValue().getOriginName();
        String other = from.equals("书城（网页）") ? "书城（接口）" : "书城（网页）";
        // Read from 第3章 (the contents' tap shelves the book there), then change source.
        text(root, "Contents").performClick();
        TocActivity toc = next(info, TocActivity.class);
        await(() -> toc.getChapterListFragment().getAdapter().getItemCount() == 6);
        ((View) text(toc.getChapterListFragment().getView(), "第3章 回声3").getParent().getParent()).performClick();
        await(() -> shadowOf(toc).peekNextStartedActivity() != null);
        // There and back: the chapter stays 第3章 whichever form's TOC has the volume heading.
        for (String to : new String[]{other, from}) {
            Object before = info.getViewModel().getChapterListData().getValue();
            text(root, "Change source").performClick();
            ShadowLooper.idleMainLooper();
            View dialog = info.getSupportFragmentManager().findFragmentByTag("changeSource").getView();
            await(() -> text(dialog, to) != null);
            ((View) text(dialog, to).getParent()).performClick();
            await(() -> text(root, "Source: " + to) != null && info.getViewModel().getChapterListData().getValue() != before);
            int index = AppDatabase.getInstance().getBookDao().getBook(info.getViewModel().getBookData().getValue().getBookUrl()).getDurChapterIndex();
            assertEquals("第3章 回声3", info.getViewModel().getChapterListData().getValue().get(index).getTitle());
        }
    }
}
