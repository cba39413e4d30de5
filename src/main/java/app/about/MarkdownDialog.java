package app.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog showing one markdown document (licence, privacy policy, update log, help) in a
 * scrolling text view; the rendered text is put into getBinding().textView by its caller.
 */
public class MarkdownDialog extends DialogFragment {
    private Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        TextView textView = new TextView(inflater.getContext());
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextIsSelectable(true);
        scrollView.addView(textView);
        binding = new Binding(scrollView, textView);
        return scrollView;
    }

    /** The dialog's views; only valid once its view exists. */
    public Binding getBinding() {
        if (binding == null) {
            throw new IllegalStateException("MarkdownDialog has no view yet");
        }
        return binding;
    }

    /** The dialog's views: the scroll view and the text view inside it. */
    public static final class Binding {
        public final ScrollView root;
        public final TextView textView;

        public Binding(ScrollView root, TextView textView) {
            this.root = root;
            this.textView = textView;
        }
    }
}
