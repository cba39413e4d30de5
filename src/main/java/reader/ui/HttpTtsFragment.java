// The HTTP read-aloud engine's edit form (ui/owner/AwaitDeferredCoroutine case 22 keeps the form as pendingTts before
// the engine's login screen opens). Written so far: the engine being edited; nothing in the tree opens the form.
package reader.ui;

import androidx.fragment.app.Fragment;

import io.legado.app.data.entities.HttpTTS;
import kotlin.reflect.KProperty;

public class HttpTtsFragment extends Fragment {
    /** The properties this class delegates (none are written yet). */
    public static final KProperty[] delegatedProperties = new KProperty[0];

    /** The engine being edited. */
    public HttpTTS tts = new HttpTTS();
    /** The form kept while the login screen is open. */
    public HttpTTS pendingTts;

    /** The engine as the form now stands. */
    public HttpTTS buildHttpTts() {
        return tts;
    }
}
