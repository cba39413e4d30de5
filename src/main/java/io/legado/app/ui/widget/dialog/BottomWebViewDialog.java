// The bottom web-view dialog whose page's script asks for a screen orientation (app/cover/DispatchTask kind 20); no screen of the tree opens it.
package io.legado.app.ui.widget.dialog;

import androidx.fragment.app.DialogFragment;

public class BottomWebViewDialog extends DialogFragment {
}
