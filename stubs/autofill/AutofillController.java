// Stand-in for Compose UI's AndroidAutofillManager under the renamed name autofill.AutofillController: view the compose view, bridge the platform autofill manager holder, filledIds the ids reported as filled.
package autofill;

import androidx.compose.ui.platform.AndroidComposeView;

import intsets.IntSet;

public final class AutofillController {
    public final AndroidComposeView view;
    public final Object bridge;
    public final IntSet filledIds = new IntSet();

    public AutofillController(AndroidComposeView view, Object bridge) {
        this.view = view;
        this.bridge = bridge;
    }
}
