// A plain read-aloud dialog; closed with X() (DialogFragment.dismiss under its minified name).
package app.readaloud;

import androidx.fragment.app.DialogFragment;

public class SimpleDialog extends DialogFragment {
}
