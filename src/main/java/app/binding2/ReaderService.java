// A dialog that shows a text (help, logs, a chapter) in a scrolling view; updateText replaces what it shows.
package app.binding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class ReaderService extends DialogFragment {
    /** The text shown (kept so it can be shown again once the view exists). */
    public String text = "";
    private TextView textView;
    private ScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scrollView = new ScrollView(inflater.getContext());
        textView = new TextView(inflater.getContext());
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextIsSelectable(true);
        scrollView.addView(textView);
        return scrollView;
    }

    /** Shows newText; with toTop the view scrolls back to its start. */
    public void updateText(String newText, boolean toTop) {
        text = newText;
        if (textView != null) {
            textView.setText(newText);
            if (toTop) scrollView.scrollTo(0, 0);
        }
    }
}
