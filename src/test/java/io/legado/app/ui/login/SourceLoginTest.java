/*
 * Drives source login end to end. A book source editor from BookSourceEditTest gets loginUrl and
 * loginUi filled in, and the editor's login menu starts SourceLoginActivity. The dialog's form
 * fields are then filled and submitted. Results are checked on the stored BookSource and by
 * fetching a protected page through AnalyzeUrl with that source: it must answer 200 when logged in
 * and 403 after an empty form logs out. Further tests cover a form button running a script
 * function and a loginUi that is not valid JSON.
 */
package io.legado.app.ui.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.BookSource;
import io.legado.app.help.http.StrResponse;
import io.legado.app.model.analyzeRule.AnalyzeUrl;
import io.legado.app.ui.book.source.edit.BookSourceEditActivity;
import io.legado.app.ui.book.source.edit.BookSourceEditTest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import login.SourceLoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static io.legado.app.ui.book.source.manage.BookSourceListTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in to a source from its editor's menu, against the book site's login page. */
@RunWith(RobolectricTestRunner.class)
public class SourceLoginTest {

    /**
     * Finds the editor row whose tv_label equals key and returns that row's edit_text. A missing
     * key fails the test with an AssertionError naming it.
     */
    private static EditText field(BookSourceEditActivity editor, String key) {
        RecyclerView rows = editor.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            android.view.View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_label)).getText().toString().equals(key)) return row.findViewById(R.id.edit_text);
        }
        throw new AssertionError("no field " + key);
    }

    /** Opens the login screen from the editor's menu and gives its form. */
    private static SourceLoginDialog openLogin(BookSourceEditActivity editor) throws Exception {
        shadowOf(editor).clickMenuItem(R.id.menu_login);
        // The test waits for a started intent to appear before taking it, so the login screen's
        // start is not missed.
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        SourceLoginActivity login = Robolectric.buildActivity(SourceLoginActivity.class, intent).setup().get();
        // The form is the fragment tagged "SourceLoginDialog" inside the built login activity.
        return (SourceLoginDialog) login.getSupportFragmentManager().findFragmentByTag("SourceLoginDialog");
    }

    private static String fetch(BookSource source, String url) throws Exception {
        // The URL is analysed with the given source, so the request carries whatever login state
        // that source holds.
        AnalyzeUrl analyzeUrl = new AnalyzeUrl(url, null, null, "", source, null, null, EmptyCoroutineContext.INSTANCE);
        // runBlocking bridges the suspend call into this Java test; the lambda hands its
        // continuation straight to getStrResponseAwait.
        StrResponse res = (StrResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> analyzeUrl.getStrResponseAwait(cont));
        // The HTTP status code is put first so callers can check with startsWith, e.g. "200 ..."
        // for the logged-in page.
        return res.getRaw().code() + " " + res.getBody();
    }

    @Test
    public void logsInWithTheSitesLoginPageAndLogsOutWithAnEmptyForm() throws Exception {
        BookSourceEditActivity editor = BookSourceEditTest.openEditor();
        String url = field(editor, "bookSourceUrl").getText().toString();
        // loginUrl is a relative path followed by a JSON option block: a POST whose body fills
        // {{user}} and {{password}} from the form fields of those names.
        field(editor, "loginUrl").setText("/login,{\"method\":\"POST\",\"body\":\"user={{user}}&password={{password}}\"}");
        // loginUi declares the two fields, so the form must end up with the keys user and
        // password.
        field(editor, "loginUi").setText("[{\"name\":\"user\",\"type\":\"text\"},{\"name\":\"password\",\"type\":\"password\"}]");

        SourceLoginDialog form = openLogin(editor);
        // The form's rows are built off the main thread (LoginCoroutine.buildLoginUi).
        await(() -> form.getFields().containsKey("password"));
        form.getFields().get("user").setText("reader");
        form.getFields().get("password").setText("guess");
        // The wrong password "guess" goes first; the right one is tried only after the refusal has
        // been seen.
        form.getLoginButton().performClick();
        // A refused login is shown as a toast with the site's answer.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("401"));
        form.getFields().get("password").setText("secret");
        form.getLoginButton().performClick();
        // Success is taken to be the login screen closing: the dialog is detached or its activity
        // is finishing.
        await(() -> form.getActivity() == null || form.getActivity().isFinishing());

        // The source is reloaded from the DAO by its URL, so fetch uses the stored login state.
        BookSource source = AppDatabase.getInstance().getBookSourceDao().getBookSource(url);
        assertTrue(fetch(source, url + "/vip").startsWith("200"));

        // The form opens with the values of the login; emptied, it logs out.
        SourceLoginDialog again = openLogin(editor);
        await(() -> again.getFields().containsKey("password"));
        assertEquals("reader", again.getFields().get("user").getText().toString());
        again.getFields().get("user").setText("");
        again.getFields().get("password").setText("");
        again.getLoginButton().performClick();
        // An all-empty form must clear both the login header and the login info seen through this
        // source object.
        await(() -> source.getLoginHeader() == null && source.getLoginInfo() == null);
        assertTrue(fetch(source, url + "/vip").startsWith("403"));
    }

    /** A form's button runs its action in the source's login script (MultiTaskCoroutine 4), which reads the form's values as result. */
    @Test
    public void aButtonRunsItsActionOnTheFormsValues() throws Exception {
        BookSourceEditActivity editor = BookSourceEditTest.openEditor();
        String url = field(editor, "bookSourceUrl").getText().toString();
        // The login script only defines keep(), which stores result as the login info; the
        // button's action string calls it.
        field(editor, "loginUrl").setText("@js:function keep() { source.putLoginInfo(result) }");
        field(editor, "loginUi").setText("[{\"name\":\"user\",\"type\":\"text\"},{\"name\":\"Keep\",\"type\":\"button\",\"action\":\"keep()\"}]");
        SourceLoginDialog form = openLogin(editor);
        await(() -> form.getFields().containsKey("user") && form.getActionViews().containsKey("keep()"));
        form.getFields().get("user").setText("reader");
        ((android.view.View) form.getActionViews().get("keep()").getParent()).performClick();
        BookSource source = AppDatabase.getInstance().getBookSourceDao().getBookSource(url);
        // The value typed above must show up in the stored login info as "user":"reader".
        await(() -> String.valueOf(source.getLoginInfo()).contains("\"user\":\"reader\""));
    }

    /** A loginUi that is not JSON leaves one line in the form saying so (LoginCoroutine.buildLoginUi). */
    @Test
    public void unreadableLoginUiLeavesALineSayingSo() throws Exception {
        BookSourceEditActivity editor = BookSourceEditTest.openEditor();
        field(editor, "loginUi").setText("[not json");
        SourceLoginDialog form = openLogin(editor);
        android.view.ViewGroup rows = form.getBinding().getContainer();
        // Exactly one child row is expected, and no fields may be registered for an unparseable
        // loginUi.
        await(() -> rows.getChildCount() == 1);
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("登录UI加载失败"));
        assertTrue(form.getFields().isEmpty());
    }
}
