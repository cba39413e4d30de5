/*
 * Checks the highlight rule screen against its DAO. Three rules are stored with out-of-order sort
 * values, and the list must show them by ascending sort order. A long-press drag must save the new
 * order, and a row switch must save the rule as disabled. Touches are synthesized at row centres
 * in list coordinates, so the window is measured and laid out first.
 */
package io.legado.app.ui.highlight;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.RuleSession;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.HighlightRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HighlightRuleScreenTest {

    /**
     * Builds an entity from the name, its lowercase form and the given sort order; the remaining
     * constructor arguments are the same for every rule here.
     */
    private static HighlightRule rule(String name, int sortOrder) {
        return new HighlightRule(0, name, name.toLowerCase(), false, null, true, "", sortOrder, 0, null, false);
    }

    /** Runs the main looper until the screen's background work has given what is expected (5 s at most). */
    private static <T> T await(T expected, Supplier<T> actual) throws InterruptedException {
        // The loop ends on a match or after 5 seconds. It raises no failure itself: the last value
        // is returned, so the caller's assertEquals shows what was reached.
        for (long end = System.currentTimeMillis() + 5000; !expected.equals(actual.get()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return actual.get();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row's first child is read as its label; the switch flipped later is the row's
            // second child.
            names.add(((TextView) ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(i).itemView).getChildAt(0)).getText().toString());
        }
        return names;
    }

    private static List<String> stored(RuleSession dao) {
        List<String> names = new ArrayList<>();
        for (HighlightRule rule : dao.getAll()) names.add(rule.getName());
        return names;
    }

    /** A touch on the middle of the row at position, in the list's coordinates. */
    private static void touch(RecyclerView list, long downTime, int action, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        Rect bounds = new Rect(0, 0, row.getWidth(), row.getHeight());
        // The bounds start at the row's own origin and are shifted into the list's coordinates, so
        // the event lands on the row's centre when the list dispatches it.
        list.offsetDescendantRectToMyCoords(row, bounds);
        // Every event of one gesture is given the same downTime, which ties DOWN, MOVE and UP
        // together.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, bounds.centerX(), bounds.centerY(), 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void listsRulesBySortOrderAndSavesTheOrderADragLeavesAndASwitchFlip() throws Exception {
        RuleSession dao = AppDatabase.getInstance().getHighlightRuleDao();
        dao.insert(rule("Names", 5), rule("Places", -3), rule("Numbers", 2));
        HighlightRuleActivity activity = Robolectric.buildActivity(HighlightRuleActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.getBinding().recyclerView;
        // Three rows are awaited before the window is measured and laid out at 1080 by 1920, so
        // each row has real bounds to touch.
        await(3, () -> list.getAdapter().getItemCount());
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Sort values -3, 2 and 5 give Places, Numbers, Names, not the insertion order Names,
        // Places, Numbers.
        assertEquals(Arrays.asList("Places", "Numbers", "Names"), rows(list));

        // Long-press "Places", drag it over "Numbers", let go: the new order is saved.
        long downTime = SystemClock.uptimeMillis();
        touch(list, downTime, MotionEvent.ACTION_DOWN, 0);
        // Advancing the looper 100 ms past the long-press timeout turns the DOWN into a long press
        // that starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(list, downTime, MotionEvent.ACTION_MOVE, 1);
        touch(list, downTime, MotionEvent.ACTION_UP, 1);
        List<String> dragged = Arrays.asList("Numbers", "Places", "Names");
        // Moving row 0 onto row 1 swaps the first two, giving Numbers, Places, Names, which the
        // DAO must return and the list must still show.
        assertEquals(dragged, await(dragged, () -> stored(dao)));
        assertEquals(dragged, rows(list));

        // Flipping a row's switch off is saved.
        ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(1).performClick();
        // Boolean.FALSE matches the boxed value await returns, so assertEquals compares like
        // types.
        assertEquals(Boolean.FALSE, await(false, () -> dao.getAll().get(0).isEnabled()));
    }
}
