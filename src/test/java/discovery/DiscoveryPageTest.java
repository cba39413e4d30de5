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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import static io.legado.app.ui.book.source.manage.BookSourceListTest.await;
import static org.junit.Assert.assertEquals;

/** Job 61: the discovery tab shows a card of the book site's explore kinds and books. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryPageTest {

    private static List<String> names(LinearLayout rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Taps the item of the list dialog that reads text. */
    private static void pick(AlertDialog dialog, String text) {
        android.widget.ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(items.getAdapter().getItem(i).toString())) {
                shadowOf(items).performItemClick(i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    @Test
    public void cardShowsTheSitesKindsAndBooksAndSwitchesKind() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        BookSource source = null;
        for (BookSource s : AppDatabase.getInstance().getBookSourceDao().getAll()) {
            if (s.getBookSourceName().equals("书城（网页）")) source = s;
        }
        source.setExploreUrl("第一页::/explore?page={{page}}\n第二页::/explore?page=2");
        AppDatabase.getInstance().getBookSourceDao().insert(source);

        // A new card: the source, then its first kind.
        main.findViewById(R.id.menu_discovery).performClick();
        ShadowLooper.idleMainLooper();
        View page = main.findFragment(main.discoveryId).getView();
        page.findViewById(R.id.tv_add_container).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        pick(ShadowAlertDialog.getLatestAlertDialog(), "书城（网页）");
        pick(ShadowAlertDialog.getLatestAlertDialog(), "第一页");
        RecyclerView cards = page.findViewById(R.id.recycler_view);
        await(() -> cards.getAdapter().getItemCount() == 1 && cards.findViewHolderForAdapterPosition(0) != null
                && ((ViewGroup) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_books)).getChildCount() == 6);
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("书城（网页）", ((TextView) card.findViewById(R.id.tv_source)).getText().toString());
        LinearLayout chips = card.findViewById(R.id.ll_kinds);
        assertEquals(2, chips.getChildCount());
        List<String> first = names(card.findViewById(R.id.ll_books));

        // The second kind (the site's second explore page) shows other books.
        chips.getChildAt(1).performClick();
        await(() -> {
            View now = cards.findViewHolderForAdapterPosition(0).itemView;
            LinearLayout rows = now.findViewById(R.id.ll_books);
            return rows.getChildCount() == 6 && !names(rows).equals(first);
        });
    }
}
