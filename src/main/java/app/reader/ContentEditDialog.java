// The dialog in which the reader edits the current chapter's text: one multi-line text field (contentView).
package app.reader;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

public class ContentEditDialog extends DialogFragment {
    /** The dialog's views. */
    public static final class Binding {
        public final EditText contentView;

        Binding(EditText contentView) {
            this.contentView = contentView;
        }
    }

    private Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText content = new EditText(inflater.getContext());
        content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        content.setGravity(Gravity.TOP | Gravity.START);
        binding = new Binding(content);
        return content;
    }

    public Binding viewBinding() {
        if (binding == null) throw new IllegalStateException("ContentEditDialog has no view");
        return binding;
    }
}
