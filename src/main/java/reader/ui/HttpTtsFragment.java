// The HTTP read-aloud engine's edit form, opened by the engine dialog's edit icon (ThemeSettingsDialog): a field for each
// of the engine's columns that the app reads (name, url, contentType, header, loginUrl, loginUi). Save writes the engine
// back to the httpTTS table; Log in keeps the form as pendingTts and opens the engine's login screen
// (ui/owner/AwaitDeferredCoroutine case 22).
package reader.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import com.moread.reader.R;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.HttpTTS;
import kotlin.reflect.KProperty;
import ui.owner.AwaitDeferredCoroutine;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpTtsFragment extends DialogFragment {
    /** The properties this class delegates (none are written yet). */
    public static final KProperty[] delegatedProperties = new KProperty[0];

    /** The engine being edited. */
    public HttpTTS tts = new HttpTTS();
    /** The form kept while the login screen is open. */
    public HttpTTS pendingTts;
    /** The form's fields by the engine's column names. */
    public final Map<String, EditText> fields = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        String[] values = {tts.getName(), tts.getUrl(), tts.getContentType(), tts.getHeader(), tts.getLoginUrl(), tts.getLoginUi()};
        String[] keys = {"name", "url", "contentType", "header", "loginUrl", "loginUi"};
        for (int i = 0; i < keys.length; i++) {
            EditText field = new EditText(requireContext());
            field.setHint(keys[i]);
            field.setText(values[i]);
            fields.put(keys[i], field);
            form.addView(field);
        }
        Button save = new Button(requireContext());
        save.setText(R.string.save);
        save.setOnClickListener(v -> {
            AppDatabaseKt.getAppDb().getHttpTtsDao().submitTts(buildHttpTts());
            dismiss();
        });
        form.addView(save);
        Button login = new Button(requireContext());
        login.setText(R.string.login);
        login.setOnClickListener(v -> new AwaitDeferredCoroutine(22, this, tts).invoke());
        form.addView(login);
        ScrollView root = new ScrollView(requireContext());
        root.addView(form);
        return root;
    }

    /** The text of the field key, null when empty. */
    private String text(String key) {
        String value = fields.get(key).getText().toString();
        return value.isEmpty() ? null : value;
    }

    /** The engine as the form now stands. */
    public HttpTTS buildHttpTts() {
        return new HttpTTS(tts.getId(), fields.get("name").getText().toString(), fields.get("url").getText().toString(),
                text("contentType"), tts.getConcurrentRate(), text("loginUrl"), text("loginUi"), text("header"), tts.getJsLib(),
                tts.getEnabledCookieJar(), tts.getLoginCheckJs(), tts.getPauseDuration(), System.currentTimeMillis(), 0, null);
    }
}
