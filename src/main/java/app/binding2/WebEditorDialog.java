// The web (HTML) editor dialog: its page and the editor in it tell when they are ready and when a save runs; the
// toolbar's save (app.dispatch3.MultiCallback kind 12) calls the page's window.__save().
package app.binding2;

import androidx.fragment.app.DialogFragment;

public class WebEditorDialog extends DialogFragment {
    public boolean pageReady;
    public boolean editorReady;
    public boolean isSaving;
}
