/*
 * Drives the discovery tab end to end. The web source is given explore kinds as newline-separated
 * title::url lines. A card is then either added through the source list and kind picker dialogs or
 * inserted straight into the DAO. The test reads the card's chips, book rows, covers and error
 * text. Later steps check what the card saves: its kind title, its custom title, cached pages
 * keyed by the card's id, and the removal of its cache file on delete. Asynchronous loads are
 * awaited with the shared await helper.
 */
package discovery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.BookSource;
import io.legado.app.ui.main.MainActivity;
import app.explore2.ExploreFragment;
import app.explore2.KindPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import static io.legado.app.ui.book.source.manage.BookSourceListTest.await;
import static org.junit.Assert.assertEquals;

/** The discovery tab shows a card of the book site's explore kinds and books. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryPageTest {

    /**
     * Reads each row's tv_name in child order; the tests use it to tell one page of books from
     * another.
     */
    private static List<String> names(LinearLayout rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Taps the item of the list that reads text. */
    private static void pick(android.widget.ListView items, String text) {
        // Matches each adapter item's toString and clicks through the shadow, idling so the
        // click's follow-up runs; a missing item fails the test instead of passing silently.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(items.getAdapter().getItem(i).toString())) {
                shadowOf(items).performItemClick(i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    private static RecyclerView addCard(MainActivity[] mainOut) throws Exception {
        // One kind ticked, the first, whose url carries the {{page}} placeholder that the
        // next-batch test relies on to turn pages.
        return addCard(mainOut, "第一页::/explore?page={{page}}", 1);
    }

    /** The web source, given the explore kinds exploreUrl. */
    private static BookSource webSource(String exploreUrl) {
        // Takes the last source with that name and writes the change back with insert; if no such
        // source exists, the setExploreUrl call fails on null.
        BookSource source = null;
        for (BookSource s : AppDatabase.getInstance().getBookSourceDao().getAll()) {
            if (s.getBookSourceName().equals("书城（网页）")) source = s;
        }
        source.setExploreUrl(exploreUrl);
        AppDatabase.getInstance().getBookSourceDao().insert(source);
        return source;
    }

    /** A card saved as a cover strip of one of its source's two kinds: no chips, the page's books as covers; "more" shows the next page. */
    @Test
    public void aSavedCoverCardOfOneKindShowsItsBooksAsCoversAndMoreTurnsThePage() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        BookSource source = webSource("第一页::/explore?page={{page}}\n第二页::/explore?page=2");
        // The card is written straight to the DAO, with its one kind in both the single and the
        // list fields, so no picker is involved.
        io.legado.app.data.entities.ExploreContainer saved = new io.legado.app.data.entities.ExploreContainer();
        saved.setSourceUrl(source.getBookSourceUrl());
        saved.setSourceName(source.getBookSourceName());
        saved.setKindTitle("第一页");
        saved.setKindTitles("第一页");
        saved.setKindUrl("/explore?page={{page}}");
        saved.setKindUrls("/explore?page={{page}}");
        AppDatabase.getInstance().getExploreContainerDao().insert(saved);
        // Opening the tab with a card already saved makes the page load that card from the DAO.
        main.findViewById(R.id.menu_discovery).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView cards = main.findFragment(main.discoveryId).getView().findViewById(R.id.recycler_view);
        await(() -> !coverName(cards).isEmpty());
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        // A card saved with one kind this way shows neither a chip row nor book rows, and its
        // books appear only as covers.
        assertEquals(View.GONE, card.findViewById(R.id.host_kinds).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ll_books).getVisibility());
        String first = coverName(cards);
        card.findViewById(R.id.tv_more).performClick();
        // Waits for a first cover name that differs from before, which shows that the next page
        // replaced the strip.
        await(() -> !coverName(cards).isEmpty() && !first.equals(coverName(cards)));
    }

    /** The name under the first cover of the first card's strip, "" before it shows. */
    private static String coverName(RecyclerView cards) {
        RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(0);
        // findViewById returns the first tv_name under the strip; a card not yet bound gives ""
        // instead of failing.
        TextView name = card == null ? null : card.itemView.findViewById(R.id.rv_books).findViewById(R.id.tv_name);
        return name == null ? "" : name.getText().toString();
    }

    /** Starts the app, gives the web source two kinds (the first at firstUrl), and adds a card of its first ticked kinds from the discovery tab. */
    private static RecyclerView addCard(MainActivity[] mainOut, String firstUrl, int ticked) throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        mainOut[0] = main;
        // The second kind keeps a fixed page-2 url, so switching to it shows other books.
        webSource(firstUrl + "\n第二页::/explore?page=2");

        // A new card: the source, then its first kind ticked in the kind picker and added.
        main.findViewById(R.id.menu_discovery).performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment pageFragment = main.findFragment(main.discoveryId);
        View page = pageFragment.getView();
        page.findViewById(R.id.tv_add_container).performClick();
        ShadowLooper.idleMainLooper();
        // The source chooser's root view is a ListView, found by its fragment tag.
        pick((android.widget.ListView) pageFragment.getChildFragmentManager().findFragmentByTag("NewContainerIntent").requireView(), "书城（网页）");
        KindPickerDialog picker = (KindPickerDialog) pageFragment.getChildFragmentManager().findFragmentByTag("KindPickerDialog");
        RecyclerView kinds = picker.requireView().findViewById(R.id.rv_favorite);
        // Waits for both kinds and a bound first row before ticking, since holders exist only once
        // the list is laid out.
        await(() -> kinds.getAdapter().getItemCount() == 2 && kinds.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < ticked; i++) kinds.findViewHolderForAdapterPosition(i).itemView.performClick();
        // Add creates the card from the ticked kinds, and its first page loads in the background.
        picker.requireView().findViewById(R.id.btn_add).performClick();
        RecyclerView cards = page.findViewById(R.id.recycler_view);
        // Ready means one bound card showing either six book rows or its error, so the failure
        // test can use this helper too.
        await(() -> cards.getAdapter().getItemCount() == 1 && cards.findViewHolderForAdapterPosition(0) != null
                && (((ViewGroup) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_books)).getChildCount() == 6
                || cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE));
        return cards;
    }

    @Test
    public void cardShowsTheSitesKindsAndBooksAndSwitchesKind() throws Exception {
        RecyclerView cards = addCard(new MainActivity[1], "第一页::/explore?page={{page}}", 2);
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("书城（网页）", ((TextView) card.findViewById(R.id.tv_source)).getText().toString());
        LinearLayout chips = card.findViewById(R.id.ll_kinds);
        // Two ticked kinds give two chips.
        assertEquals(2, chips.getChildCount());
        List<String> first = names(card.findViewById(R.id.ll_books));

        // The second kind (the site's second explore page) shows other books.
        chips.getChildAt(1).performClick();
        // The holder is looked up inside the poll because a rebind can replace the item view.
        await(() -> {
            View now = cards.findViewHolderForAdapterPosition(0).itemView;
            LinearLayout rows = now.findViewById(R.id.ll_books);
            return rows.getChildCount() == 6 && !names(rows).equals(first);
        });
        // The switch is saved to the card.
        await(() -> "第二页".equals(AppDatabase.getInstance().getExploreContainerDao().getAll().get(0).getKindTitle()));
    }

    /** A tap on a card's book opens that book's info. */
    @Test
    public void bookTapOpensItsInfo() throws Exception {
        MainActivity[] main = new MainActivity[1];
        View row = ((ViewGroup) addCard(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_books)).getChildAt(1);
        row.performClick();
        // The tap only records an intent under Robolectric, so the info screen is built from it by
        // hand.
        android.content.Intent info = shadowOf(main[0]).getNextStartedActivity();
        // The info screen loads that book from its source: its name and chapters.
        io.legado.app.ui.book.info.BookInfoActivity screen = org.robolectric.Robolectric.buildActivity(io.legado.app.ui.book.info.BookInfoActivity.class, info).setup().get();
        // Waiting on the chapter list means the load had finished before the name is compared.
        await(() -> screen.getViewModel().getChapterListData().getValue() != null);
        assertEquals(((TextView) row.findViewById(R.id.tv_name)).getText().toString(), screen.getViewModel().getBookData().getValue().getName());
    }

    /** A kind whose page answers 404 shows the error on its card. */
    @Test
    public void failedKindShowsItsError() throws Exception {
        View card = addCard(new MainActivity[1], "第一页::/missing", 1).findViewHolderForAdapterPosition(0).itemView;
        // The card's error text begins with the HTTP status of the failed page.
        assertEquals(true, ((TextView) card.findViewById(R.id.tv_error)).getText().toString().startsWith("HTTP 404"));
    }

    /** A card's "next batch" loads its next page through the card's loader and saves it as the card's cached books. */
    @Test
    public void nextBatchLoadsTheNextPageAndSavesIt() throws Exception {
        RecyclerView cards = addCard(new MainActivity[1]);
        List<String> first = names(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_books));
        // Next batch asks the card's loader for the page after the current one.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_next_batch).performClick();
        await(() -> {
            LinearLayout rows = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_books);
            return rows.getChildCount() == 6 && !names(rows).equals(first);
        });
        // The cache is keyed by the card's database id as a string and must record page 2 after
        // the batch.
        long id = AppDatabase.getInstance().getExploreContainerDao().getAll().get(0).getId();
        await(() -> {
            String saved = app.cache.ExploreBookCache.getCache().getAsString(String.valueOf(id));
            return saved != null && saved.contains("\"page\":2");
        });
    }

    /** Opens the editor's kind picker and gives its list once filled. */
    private static RecyclerView openKindPicker(ExploreFragment editor) throws Exception {
        editor.requireView().findViewById(R.id.btn_pick_kind).performClick();
        ShadowLooper.idleMainLooper();
        KindPickerDialog picker = (KindPickerDialog) editor.getChildFragmentManager().findFragmentByTag("KindPickerDialog");
        RecyclerView kinds = picker.requireView().findViewById(R.id.rv_favorite);
        // Both rows must be bound before the checks on rows 0 and 1 that follow; the header pairs
        // the source name with the prompt.
        await(() -> kinds.getAdapter().getItemCount() == 2 && kinds.findViewHolderForAdapterPosition(1) != null);
        assertEquals("书城（网页） · Choose the kind", ((TextView) picker.requireView().findViewById(R.id.tv_source_name)).getText().toString());
        return kinds;
    }

    /** A card's long press opens its editor: another kind, a preview, save; then delete. */
    @Test
    public void editorChangesTheCardsKindAndDeletesIt() throws Exception {
        MainActivity[] main = new MainActivity[1];
        RecyclerView cards = addCard(main);
        DiscoveryPageFragment pageFragment = (DiscoveryPageFragment) main[0].findFragment(main[0].discoveryId);
        cards.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowLooper.idleMainLooper();
        ExploreFragment editor = (ExploreFragment) pageFragment.getChildFragmentManager().findFragmentByTag("ExploreFragment");
        // The editor loads its card asynchronously, so its fields are set only after that load.
        await(() -> editor.getContainer() != null);
        editor.getBinding().viewTvTitle.setText("Mine");
        // The kind picker (KindPickerDialog, filled by ExploreTask 2) shows the card's kind ticked:
        // "第二页" ticked too, done; opened again both are ticked, "第一页" unticked, done.
        RecyclerView kinds = openKindPicker(editor);
        assertEquals(true, ((android.widget.CheckedTextView) kinds.findViewHolderForAdapterPosition(0).itemView).isChecked());
        kinds.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Done closes the picker and keeps the ticks, as the reopened picker shows; unticking the
        // first then leaves the second as the card's kind.
        editor.getChildFragmentManager().findFragmentByTag("KindPickerDialog").requireView().findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView again2 = openKindPicker(editor);
        assertEquals(true, ((android.widget.CheckedTextView) again2.findViewHolderForAdapterPosition(0).itemView).isChecked());
        assertEquals(true, ((android.widget.CheckedTextView) again2.findViewHolderForAdapterPosition(1).itemView).isChecked());
        again2.findViewHolderForAdapterPosition(0).itemView.performClick();
        editor.getChildFragmentManager().findFragmentByTag("KindPickerDialog").requireView().findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        // The preview loads the chosen kind's page and reports its book count.
        editor.requireView().findViewById(R.id.btn_preview).performClick();
        TextView preview = editor.requireView().findViewById(R.id.tv_preview);
        await(() -> preview.getText().toString().equals("10 books"));
        editor.requireView().findViewById(R.id.btn_save).performClick();
        // Saving writes the new kind and the custom title typed earlier.
        await(() -> "第二页".equals(AppDatabase.getInstance().getExploreContainerDao().getAll().get(0).getKindTitle()));
        assertEquals("Mine", AppDatabase.getInstance().getExploreContainerDao().getAll().get(0).getCustomTitle());

        // Saving rebinds the card list, so the holder is awaited again before the long press.
        await(() -> cards.findViewHolderForAdapterPosition(0) != null);
        cards.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowLooper.idleMainLooper();
        ExploreFragment again = (ExploreFragment) pageFragment.getChildFragmentManager().findFragmentByTag("ExploreFragment");
        await(() -> again.getContainer() != null);
        long id = AppDatabase.getInstance().getExploreContainerDao().getAll().get(0).getId();
        // A cache file is planted where the delete is expected to clear it: under
        // cacheDir/exploreBooks, named by the hash of the id string, so id 1 gives "1".hashCode()
        // = 49.
        java.io.File cached = new java.io.File(new java.io.File(main[0].getCacheDir(), "exploreBooks"), String.valueOf(String.valueOf(id).hashCode()));
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), "[]".getBytes());
        // Delete asks for confirmation, and the positive button confirms it.
        again.requireView().findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The card leaves the DAO and then the adapter, and the planted file must be gone.
        await(() -> AppDatabase.getInstance().getExploreContainerDao().getAll().isEmpty());
        await(() -> cards.getAdapter().getItemCount() == 0);
        assertEquals(false, cached.exists());
    }
}
