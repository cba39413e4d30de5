/*
 * Drives the rule-subscription list, opened from the "my" page, against a subscription inserted
 * into the database. The first test taps the row and checks that the book-source import dialog
 * receives the subscription's URL as its source argument. The second edits the name through the
 * long-press options dialog. It then deletes the row from its popup action menu and waits for both
 * the database and the adapter to be empty.
 */
package io.legado.app.ui.rss.subscription;

import android.content.Intent;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.actionmenu.ActionMenuPopup;

import app.ui.factory.BookSourceInputDialog;
import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.RuleSub;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static io.legado.app.ui.book.source.manage.BookSourceListTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A rule subscription's row, from the "my" page, opens the import of its type (book sources). */
@RunWith(RobolectricTestRunner.class)
public class RuleSubListTest {

    @Test
    public void aBookSourceSubscriptionRowOpensTheSourceImport() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        // The stored URL must come back unchanged as the import dialog's "source" argument.
        AppDatabase.getInstance().getRuleSubDao().insert(new RuleSub("Sources", "http://127.0.0.1:9/sources.json", 0));
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_rule_sub).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RuleSubActivity activity = Robolectric.buildActivity(RuleSubActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // A row click adds a BookSourceInputDialog fragment tagged with its class name, which is
        // how the test looks it up.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        BookSourceInputDialog dialog = (BookSourceInputDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(BookSourceInputDialog.class.getName());
        assertEquals("http://127.0.0.1:9/sources.json", dialog.getArguments().getString("source"));
    }

    /** A row's long press opens its options, whose OK saves the name typed; its menu's delete removes it. */
    @Test
    public void theOptionsSaveANewNameAndTheMenuDeletesTheSubscription() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        AppDatabase.getInstance().getRuleSubDao().insert(new RuleSub("Sources", "http://127.0.0.1:9/sources.json", 0));
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_rule_sub).performClick();
        RuleSubActivity activity = Robolectric.buildActivity(RuleSubActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // A long press opens an AlertDialog with a name field. Its positive button writes the
        // typed name to the stored subscription.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowLooper.idleMainLooper();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) options.findViewById(R.id.et_name)).setText("My sources");
        options.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The name is checked right after the looper idles, so the save is expected to be done by
        // then.
        assertEquals("My sources", AppDatabase.getInstance().getRuleSubDao().getAll().get(0).getName());

        // After the rename the list rebinds, and the holder at position 0 can be null for a
        // moment, so the test waits for both conditions.
        await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_menu_more).performClick();
        ShadowLooper.idleMainLooper();
        ActionMenuPopup popup = (ActionMenuPopup) shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((RecyclerView) popup.getBinding().editView).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> AppDatabase.getInstance().getRuleSubDao().getAll().isEmpty() && list.getAdapter().getItemCount() == 0);
    }
}
