package io.legado.app.ui.book.source.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;

import com.moread.reader.R;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.BookSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsSourceEditTest {

    /** Runs the main looper until the screen's background work has given what is expected (5 s at most). */
    private static <T> T await(T expected, Supplier<T> actual) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !expected.equals(actual.get()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return actual.get();
    }

    @Test
    public void loadsTheScriptPromptsOnUnsavedEditsAndSavesItStamped() throws Exception {
        BookSource source = new BookSource();
        source.setBookSourceUrl("https://source.test/js");
        source.setMainJs("// @loginMenu: 1\nfoo()");
        AppDatabase.getInstance().getBookSourceDao().insert(source);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JsSourceEditActivity.class)
                .putExtra("sourceUrl", "https://source.test/js");
        JsSourceEditActivity activity = Robolectric.buildActivity(JsSourceEditActivity.class, intent).setup().get();
        // The web editor's page fails to load: the native code view takes over with the stored script.
        activity.onWebLoadFailed();
        assertEquals("// @loginMenu: 1\nfoo()", await("// @loginMenu: 1\nfoo()", () -> activity.getBinding().codeView.getText().toString()));

        // Leaving (the up arrow) with an edit asks first; "Yes" (keep editing) leaves the screen open.
        activity.getBinding().codeView.setText("// @loginMenu: 1\nbar()");
        // The code view colours the edit (a comment grey).
        android.text.Editable code = activity.getBinding().codeView.getText();
        assertEquals(0xFF808080, code.getSpans(0, 2, android.text.style.ForegroundColorSpan.class)[0].getForegroundColor());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("There are unsaved changes. Keep editing?", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());

        // Save stores the edit with the login-menu stamp set to the save time and returns OK.
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        assertEquals(Activity.RESULT_OK, (int) await(Activity.RESULT_OK, () -> shadowOf(activity).getResultCode()));
        BookSource saved = AppDatabase.getInstance().getBookSourceDao().getBookSource("https://source.test/js");
        assertTrue(saved.getLastUpdateTime() > 0);
        assertEquals("// @loginMenu: " + saved.getLastUpdateTime() + "\nbar()", saved.getMainJs());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        // With nothing unsaved, leaving asks nothing.
        ShadowAlertDialog.reset();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
    }
}
