/*
 * Drives the dictionary rule screen end to end under Robolectric: the main screen's My tab opens
 * it, and a rule is added through its dialog. The row's switch must disable that rule in the
 * database. The ticked row is then exported to a folder chosen through a document-tree request.
 * Each check reads the adapter or the DAO, so both the list and the stored state are tested.
 */
package io.legado.app.ui.dict.rule;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import dictrule.DictRuleDialog;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.ui.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static io.legado.app.ui.book.source.manage.BookSourceListTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dictionary rules, reached from the "my" page; add one, turn it off, export it. */
@RunWith(RobolectricTestRunner.class)
public class DictRuleListTest {

    @Test
    public void addsARuleAndItsSwitchTurnsItOff() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_dict_rule).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent the My page started is replayed into a fresh DictRuleActivity, so the screen
        // gets the same extras the My page gave it.
        DictRuleActivity activity = Robolectric.buildActivity(DictRuleActivity.class, intent).setup().get();

        shadowOf(activity).clickMenuItem(R.id.menu_add);
        // The dialog is looked up by its fragment tag "dictRule", so that tag must match the one
        // the add action uses.
        DictRuleDialog dialog = (DictRuleDialog) activity.getSupportFragmentManager().findFragmentByTag("dictRule");
        dialog.nameEdit.setText("Words");
        dialog.urlEdit.setText("https://dict.example/{{key}}");
        dialog.showEdit.setText("@css:.meaning@text");
        ((android.view.ViewGroup) dialog.getView()).getChildAt(3).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The fourth child of the dialog's root view is clicked to commit the rule. The row count
        // is awaited rather than read at once. The DAO's first rule must then keep the URL
        // template with {{key}} unchanged.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("https://dict.example/{{key}}", AppDatabase.getInstance().getDictRuleDao().getAll().get(0).getUrlRule());

        ((Switch) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swt_enabled)).performClick();
        // The switch click has to reach the database: the first stored rule's enabled flag is
        // awaited until it reads false.
        await(() -> !AppDatabase.getInstance().getDictRuleDao().getAll().get(0).getEnabled());

        // The ticked rule is exported as exportDictRule.json into the folder picked.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_book_source).performClick();
        shadowOf(activity).clickMenuItem(R.id.menu_export_selection);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        File folder = Files.createTempDirectory("dict").toFile();
        // Answering the picker with a file Uri for a temp directory makes the export write to real
        // disk, where the file is read back as UTF-8.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(folder)));
        String json = new String(Files.readAllBytes(new File(folder, "exportDictRule.json").toPath()), StandardCharsets.UTF_8);
        // The "[{" prefix expects a JSON array of objects; the name and URL checks tie that object
        // to the rule added above.
        assertTrue(json.startsWith("[{") && json.contains("\"name\":\"Words\"") && json.contains("https://dict.example/{{key}}"));
    }
}
