// Stand-in for EmojiCompat's EmojiInputConnection under the renamed name input.EmojiInputConnection: an input connection handed on to the editor's own.
package input;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class EmojiInputConnection extends InputConnectionWrapper {
    public EmojiInputConnection(InputConnection target) {
        super(target, false);
    }
}
