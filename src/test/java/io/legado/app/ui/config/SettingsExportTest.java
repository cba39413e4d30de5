/*
 * Sets the exportType preference to 1, opens settings from the My page, chooses the export menu
 * item and confirms its dialog. It then reads exportConfig.json from the external files directory
 * and checks that it holds the preference under "config" and the same book sources as the
 * database, with the first source matching.
 */
package io.legado.app.ui.config;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.moread.reader.R;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.BookSource;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsExportTest {

    @Test
    public void settingsExportWritesThePreferencesAndSourcesAsJson() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        // The value 1 is what "config.exportType" in the file must echo back.
        app.parse.FileUtils.putIntPref(main, 1, "exportType");
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_setting).performClick();
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(config).clickMenuItem(R.id.menu_export_config);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        File file = new File(config.getExternalFilesDir(null), "exportConfig.json");
        // The file is read as UTF-8 into a Gson tree, so "config" and "bookSources" can be taken
        // out separately.
        JsonObject json = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        assertEquals(1, json.getAsJsonObject("config").get("exportType").getAsInt());
        // The sources array maps back to BookSource objects; both the count and the first name
        // must match the database, so the export keeps the DAO's order.
        BookSource[] sources = new Gson().fromJson(json.get("bookSources"), BookSource[].class);
        assertEquals(AppDatabase.getInstance().getBookSourceDao().getAll().size(), sources.length);
        assertEquals(AppDatabase.getInstance().getBookSourceDao().getAll().get(0).getBookSourceName(), sources[0].getBookSourceName());
    }
}
