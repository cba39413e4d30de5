package app.reader;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.DatabaseUtils;
import android.view.Gravity;
import android.widget.EditText;

import app.core.RuleSession;
import app.ui.highlight.HighlightRuleEditDialog;

import com.moread.reader.R;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.BookHighlight;
import io.legado.app.data.entities.HighlightRule;
import io.legado.app.ui.book.read.ReadBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class HighlightActionPopupTest {

    /** Runs the main looper until the screen's background work has given what is expected (5 s at most). */
    private static <T> T await(T expected, Supplier<T> actual) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !expected.equals(actual.get()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return actual.get();
    }

    /** Shows the popup over the reading screen and taps its button id; the popup closes on the tap. */
    private static void tap(HighlightActionPopup popup, ReadBookActivity activity, int id) {
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        popup.getContentView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
    }

    @Test
    public void highlightBarCopiesAndDeletesAndRuleBarDisablesAndEditsTheRule() throws Exception {
        AppDatabase db = AppDatabase.getInstance();
        ReadBookActivity activity = Robolectric.buildActivity(ReadBookActivity.class).setup().get();
        BookHighlight highlight = new BookHighlight();
        highlight.setBookText("the white whale");
        db.getBookHighlightDao().insert(highlight);
        activity.selectedHighlight = highlight;

        // The highlight bar: copy puts the passage on the clipboard, delete removes its row.
        HighlightActionPopup bar = new HighlightActionPopup(activity, activity);
        tap(bar, activity, R.id.tv_copy);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("the white whale", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(bar, activity, R.id.tv_delete);
        assertEquals(0L, (long) await(0L, () -> DatabaseUtils.queryNumEntries(db.openDatabase(), "highlights")));

        // The rule bar: disable stores the rule switched off; edit opens the rule editor on that rule.
        RuleSession rules = db.getHighlightRuleDao();
        long id = rules.insert(new HighlightRule(0, "Whales", "whale", false, null, true, "", 0, 0, null, false)).get(0);
        activity.selectedHighlightRule = rules.get(id);
        HighlightActionPopup ruleBar = new HighlightActionPopup((Context) activity, activity);
        tap(ruleBar, activity, R.id.tv_disable);
        assertEquals(Boolean.FALSE, await(false, () -> rules.get(id).isEnabled()));
        tap(ruleBar, activity, R.id.tv_edit);
        HighlightRuleEditDialog editor = (HighlightRuleEditDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(HighlightRuleEditDialog.class.getName());
        EditText pattern = editor.requireView().findViewById(R.id.edit_pattern);
        assertEquals("whale", await("whale", () -> pattern.getText().toString()));
    }
}
