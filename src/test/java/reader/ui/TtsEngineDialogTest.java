package reader.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import app.core.TtsHelper;
import app.databinding.DialogListBinding;
import app.dialog.DialogHelper;
import app.parse.FileUtils;
import app.ui.binding.HttpTtsItemBinding;
import app.ui.dispatch.LambdaDispatcher;

import com.moread.reader.R;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.HttpTTS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TtsEngineDialogTest {

    /** The engine dialog's system-default row, made as the dialog makes it into its list. */
    private static RadioButton defaultRow(ThemeSettingsDialog dialog, FragmentActivity activity) {
        LinearLayout container = new LinearLayout(activity);
        HttpTtsItemBinding row = (HttpTtsItemBinding) new LambdaDispatcher(23, dialog, new DialogListBinding(container, container)).invoke(null);
        return row.nameRadio;
    }

    @Test
    public void systemDefaultRowIsCheckedOnlyWithoutAStoredEngineAndAClickChoosesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FileUtils.putPref(activity, ThemeSettingsDialog.PREF_KEY, "{\"title\":\"Cloud\",\"value\":\"7\"}");
        ThemeSettingsDialog dialog = new ThemeSettingsDialog();
        dialog.show(activity.getSupportFragmentManager(), "tts");
        ShadowLooper.idleMainLooper();
        RadioButton radio = defaultRow(dialog, activity);
        assertEquals("系统默认", radio.getText().toString());
        assertFalse(radio.isChecked());

        // Clicking the system-default row chooses it: the stored engine is removed.
        radio.performClick();
        assertTrue(radio.isChecked());
        assertNull(FileUtils.getPrefString(activity, ThemeSettingsDialog.PREF_KEY, null));
        assertNull(dialog.getSelectedEngine());
        ThemeSettingsDialog reopened = new ThemeSettingsDialog();
        reopened.show(activity.getSupportFragmentManager(), "tts2");
        ShadowLooper.idleMainLooper();
        assertTrue(defaultRow(reopened, activity).isChecked());
    }

    @Test
    public void deleteEngineAlertRemovesTheHttpTtsOnOk() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TtsHelper dao = AppDatabase.getInstance().getHttpTtsDao();
        HttpTTS tts = new HttpTTS();
        tts.setId(42L);
        tts.setName("Cloud voice");
        tts.setUrl("http://127.0.0.1/tts");
        dao.submitTts(tts);
        assertNotNull(dao.getTtsById(42L));

        ThemeSettingsDialog dialog = new ThemeSettingsDialog();
        dialog.show(activity.getSupportFragmentManager(), "tts");
        ShadowLooper.idleMainLooper();
        AlertDialog alert = DialogHelper.alert(activity, R.string.draw, null, new LambdaDispatcher(24, dialog, tts));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(dao.getTtsById(42L));
    }
}
