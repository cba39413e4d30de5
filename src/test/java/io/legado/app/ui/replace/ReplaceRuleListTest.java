/*
 * Opens rule-list screens from the main activity's "my" page or RSS tab and acts on their rows. It
 * checks the effects in the app database. The open helper clicks a row on the "my" page, builds
 * the activity from the recorded intent and lays out its list so that row view holders exist. Each
 * test then flips a row's switch or picks an entry from the row's popup action menu. It polls
 * until the database or the adapter reflects the change.
 */
package io.legado.app.ui.replace;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import app.actionmenu.ActionMenuPopup;
import app.adapter.BindingViewHolder;
import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.ReplaceRule;
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static io.legado.app.ui.book.source.manage.BookSourceListTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The replace-rule and TXT chapter-rule lists, reached from the "my" page; switch, menu. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceRuleListTest {

    /**
     * The row id picks which screen's intent is recorded; the screen class must match it, because
     * the intent is built into that activity.
     */
    private static RecyclerView open(MainActivity main, int row, Class<? extends android.app.Activity> screen) {
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RecyclerView list = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.recycler_view);
        // The measure and layout run at a fixed 1080 by 1920 so the RecyclerView binds its visible
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aRuleIsSwitchedOffAndAnotherDeletedFromItsMenu() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        AppDatabase db = AppDatabase.getInstance();
        // Two rules are inserted. The test expects "Ads" at position 0 and "Dots" at position 1,
        // since position 0 is switched off and "Ads" is what remains after row 1 is deleted.
        db.getReplaceRuleDao().insert(new ReplaceRule(1, "Ads", null, "ad\\d+", "", null, true, true, 0),
                new ReplaceRule(2, "Dots", null, "…", "...", null, true, false, 1));
        RecyclerView list = open(main, R.id.tv_replace_rule, ReplaceRuleActivity.class);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The list is laid out again once both rows are in the adapter. The layout in open ran
        // before the data arrived and bound no holders.
        list.layout(0, 0, 1080, 1920);

        ((Switch) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swt_enabled)).performClick();
        await(() -> !db.getReplaceRuleDao().getAll().get(0).isEnabled());

        // The second row's more button opens an ActionMenuPopup, which is read as the
        // application's latest popup window.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_menu_more).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's entries are a RecyclerView held in the binding's editView. The entry at
        // position 2 is the one whose click deletes the rule.
        RecyclerView menu = (RecyclerView) ((ActionMenuPopup) popup).getBinding().editView;
        ((BindingViewHolder) menu.findViewHolderForAdapterPosition(2)).itemView.performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        // The remaining rule's name confirms that it was row 1 that was deleted, not row 0.
        assertEquals("Ads", db.getReplaceRuleDao().getAll().get(0).getName());
    }

    @Test
    public void aTxtChapterRuleIsSwitchedOff() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        AppDatabase db = AppDatabase.getInstance();
        // Nothing is inserted here, yet the test expects exactly one TXT chapter rule, so it
        // depends on the one the database starts with.
        RecyclerView list = open(main, R.id.tv_txt_toc_rule, TxtTocRuleActivity.class);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.layout(0, 0, 1080, 1920);
        ((Switch) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swt_enabled)).performClick();
        // TXT chapter rules expose getEnable rather than isEnabled; the first stored rule must end
        // up disabled.
        await(() -> !db.getTxtTocRuleDao().getAll().get(0).getEnable());
    }

    @Test
    public void anRssSourceIsDeletedFromItsMenu() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_rss).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.rssId).getView().findViewById(R.id.tv_rss_source).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RecyclerView list = Robolectric.buildActivity(io.legado.app.ui.rss.source.manage.RssSourceActivity.class, intent).setup().get().findViewById(R.id.recycler_view);
        // The expected count is read from the database, so the test works with whatever RSS
        // sources are already there, as long as there is at least one.
        int count = AppDatabase.getInstance().getRssSourceDao().getAll().size();
        await(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_menu_more).performClick();
        ShadowLooper.idleMainLooper();
        // In the RSS source menu the delete entry is at position 0, unlike position 2 in the
        // replace-rule menu.
        RecyclerView menu = (RecyclerView) ((ActionMenuPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getBinding().editView;
        ((BindingViewHolder) menu.findViewHolderForAdapterPosition(0)).itemView.performClick();
        await(() -> AppDatabase.getInstance().getRssSourceDao().getAll().size() == count - 1);
    }
}
