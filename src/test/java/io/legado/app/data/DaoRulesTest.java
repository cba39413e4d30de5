/*
 * Covers two DAOs. Highlight rules get ids from the database on insert, and those ids then drive
 * get, update and delete. Book groups are read through a Flow once before and once after rows are
 * written. The rows are written by an InsertAdapter inside a blocking Room call rather than
 * through the group DAO.
 */
package io.legado.app.data;

import androidx.room.util.DBUtil;

import app.core.InsertAdapter;

import io.legado.app.data.entities.BookGroup;
import io.legado.app.data.entities.HighlightRule;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {

    @Test
    public void highlightRulesGetNewIdsAndUpdateAndDeleteByThem() {
        AppDatabase db = AppDatabase.getInstance();
        HighlightRule first = new HighlightRule();
        first.setName("names");
        first.setPattern("Alice");
        HighlightRule second = new HighlightRule();
        second.setName("numbers");
        second.setPattern("\\d+");
        // The ids come back in argument order, so ids.get(1) is the "numbers" rule; deleting it
        // must leave the first rule's row in place, as the last check shows.
        List<Long> ids = db.getHighlightRuleDao().insert(first, second);
        assertEquals(2, ids.size());
        HighlightRule saved = db.getHighlightRuleDao().get(ids.get(1));
        assertEquals("\\d+", saved.getPattern());
        saved.setPattern("[0-9]+");
        db.getHighlightRuleDao().update(saved);
        assertEquals("[0-9]+", db.getHighlightRuleDao().get(ids.get(1)).getPattern());
        db.getHighlightRuleDao().delete(saved);
        assertNull(db.getHighlightRuleDao().get(ids.get(1)));
        assertEquals("Alice", db.getHighlightRuleDao().get(ids.get(0)).getPattern());
    }

    /**
     * Collects the first value a Flow emits by blocking the calling thread in runBlocking, so a
     * Room Flow can be checked from plain JUnit; the cast is unchecked because the Flow is raw.
     */
    @SuppressWarnings("unchecked")
    private static List<BookGroup> first(Flow flow) throws InterruptedException {
        return (List<BookGroup>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    @Test
    public void groupFlowListsSavedGroupsByOrder() throws Exception {
        AppDatabase db = AppDatabase.getInstance();
        Flow groups = db.getGroupDao().flowAll();
        assertEquals(0, first(groups).size());
        // The first argument is the id that getGroup(4) reads back. Later is created first with 2
        // in the fourth slot and Sooner second with 1, so the listing Sooner then Later has to
        // come from that value and not from insert order.
        BookGroup late = new BookGroup(4, "Later", null, 2, false, 0);
        BookGroup early = new BookGroup(8, "Sooner", null, 1, false, 0);
        // A writable call inside a transaction (third argument true); the InsertAdapter built with
        // 2 writes both groups on the given connection, and the block returns Unit as a Kotlin
        // function must.
        DBUtil.performBlocking(db, false, true, connection -> {
            new InsertAdapter(2).insert(connection, Arrays.asList(late, early));
            return Unit.INSTANCE;
        });
        // Reading the same Flow again starts a new collection, whose first value now holds the two
        // rows written above.
        List<BookGroup> listed = first(groups);
        assertEquals(Arrays.asList("Sooner", "Later"), Arrays.asList(listed.get(0).getGroupName(), listed.get(1).getGroupName()));
        assertEquals("Later", db.getGroupDao().getGroup(4).getGroupName());
    }
}
