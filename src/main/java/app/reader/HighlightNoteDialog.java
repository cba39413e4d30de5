package app.reader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.BookHighlight;

/**
 * The dialog of one highlight's note (from the highlight bar on the page, or a long press in the highlight list):
 * the highlighted text, its note to edit, and save (the note is stored with the highlight).
 */
public class HighlightNoteDialog extends DialogFragment {
    public final BookHighlight highlight;

    public HighlightNoteDialog(BookHighlight highlight) {
        this.highlight = highlight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView text = new TextView(requireContext());
        text.setText(highlight.getBookText());
        root.addView(text);
        EditText note = new EditText(requireContext());
        note.setId(com.moread.reader.R.id.edit_view);
        note.setHint(com.moread.reader.R.string.highlight_note);
        note.setText(highlight.getNote());
        root.addView(note);
        Button save = new Button(requireContext());
        save.setText(com.moread.reader.R.string.save);
        save.setOnClickListener(v -> {
            highlight.setNote(note.getText().toString());
            new Thread(() -> AppDatabaseKt.getAppDb().getBookHighlightDao().update(highlight), "saveNote").start();
            dismiss();
        });
        root.addView(save);
        return root;
    }
}
