/*
 * Fills in an AlertBuilder for the reading screen, chosen by mode. Mode 0 builds a chapter-range
 * download dialog, and any other mode asks whether to add the current book to the bookshelf. The
 * button actions are ActionListener and ReadBookAction objects that are given the same activity.
 */
package app.reader;

import android.widget.LinearLayout;

import com.moread.reader.R;

import app.dialog.AlertBuilder;
import app.ui.binding.DownloadChoiceDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.ReadBookActivity;
import app.action.ActionListener;

public final class AddBookShelfAction implements Function1 {

    /**
     * 0 selects the download-range dialog; every other value selects the add-to-bookshelf prompt.
     */
    public final int mode;
    public final ReadBookActivity activity;
    public final Book book;

    public AddBookShelfAction(ReadBookActivity readBookActivity, Book book2, int i) {
        this.mode = i;
        this.activity = readBookActivity;
        this.book = book2;
    }

    @Override
    public final Object invoke(Object obj) {
        AlertBuilder alertBuilder = (AlertBuilder) obj;
        switch (this.mode) {
            case 0: {
                // getClass here only forces a null check, so a null builder throws
                // NullPointerException at this point.
                alertBuilder.getClass();
                DownloadChoiceDialogBinding binding = DownloadChoiceDialogBinding.inflate(this.activity.getLayoutInflater());
                // The chapter index is zero-based, so the start field shows it plus one: index 4
                // displays 5. The end field shows the total chapter count.
                binding.editStart.setText(String.valueOf(this.book.getDurChapterIndex() + 1));
                binding.editEnd.setText(String.valueOf(this.book.getTotalChapterNum()));
                LinearLayout root = binding.rootView;
                root.getClass();
                alertBuilder.builder.setView(root);
                alertBuilder.positiveButton(new ActionListener(8, binding, this.activity, this.book));
                AlertBuilder.cancelButton(alertBuilder);
                return Unit.INSTANCE;
            }
            default:
                int i = ReadBookActivity.REQUEST_CODE;
                alertBuilder.getClass();
                String string = this.activity.getString(R.string.check_add_bookshelf, this.book.getName());
                string.getClass();
                alertBuilder.setMessage(string);
                alertBuilder.positiveButton(new ReadBookAction(this.activity, 17));
                alertBuilder.negativeButton(new ReadBookAction(this.activity, 18));
                return Unit.INSTANCE;
        }
    }
}
