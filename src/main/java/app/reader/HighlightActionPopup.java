/*
 * Popup windows of highlight actions that wrap their content and do not take focus. The first
 * constructor inflates the five-button highlight layout and wires each button to
 * HighlightPopupClickListener with codes 0 to 4. The second inflates the two-button rule layout
 * and wires HighlightActionClickListener with codes 0 and 1. Each constructor checks its child
 * views in a fixed order and, at the first missing one, reports its resource name and stops. The
 * click listeners read the host field back to reach the activity.
 */
package app.reader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.ui.book.read.ReadBookActivity;

public final class HighlightActionPopup extends PopupWindow {
    public final HighlightPopupHost host;

    /**
     * activity supplies only the inflater context, while host is what the listeners use. Assigning
     * a ReadBookActivity to a HighlightPopupHost field compiles only because that activity
     * implements the host type.
     */
    public HighlightActionPopup(ReadBookActivity activity, ReadBookActivity host) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
        super(-2, -2);
        this.host = host;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.popup_highlight_action, null, false);
        // Each lookup records its ID so that a missing view can be reported by name
        int missingId = R.id.tv_batch;
        TextView tvBatch = (TextView) ViewFinder.findChildView(R.id.tv_batch, view);
        if (tvBatch != null) {
            missingId = R.id.tv_copy;
            TextView tvCopy = (TextView) ViewFinder.findChildView(R.id.tv_copy, view);
            if (tvCopy != null) {
                missingId = R.id.tv_delete;
                TextView tvDelete = (TextView) ViewFinder.findChildView(R.id.tv_delete, view);
                if (tvDelete != null) {
                    missingId = R.id.tv_note;
                    TextView tvNote = (TextView) ViewFinder.findChildView(R.id.tv_note, view);
                    if (tvNote != null) {
                        missingId = R.id.tv_style;
                        TextView tvStyle = (TextView) ViewFinder.findChildView(R.id.tv_style, view);
                        if (tvStyle != null) {
                            // The layout root must be a FlexboxLayout; otherwise the cast throws.
                            setContentView((FlexboxLayout) view);
                            setTouchable(true);
                            setOutsideTouchable(true);
                            // Without focus, key input stays with the window underneath the popup.
                            setFocusable(false);

                            // Codes 0 to 4 go to style, note, batch, copy and delete.
                            // HighlightPopupClickListener dispatches on these numbers, so its
                            // numbering must stay in step with this list.
                            tvStyle.setOnClickListener(new HighlightPopupClickListener(this, 0));
                            tvNote.setOnClickListener(new HighlightPopupClickListener(this, 1));
                            tvBatch.setOnClickListener(new HighlightPopupClickListener(this, 2));
                            tvCopy.setOnClickListener(new HighlightPopupClickListener(this, 3));
                            tvDelete.setOnClickListener(new HighlightPopupClickListener(this, 4));
                            return;
                        }
                    }
                }
            }
        }
        // missingId names the first view that was not found. For example, it is tv_note when
        // tv_batch, tv_copy and tv_delete were all present.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // throw null makes the constructor end abruptly; if fail returns normally, this raises a
        // NullPointerException.
        throw null;
    }

    public HighlightActionPopup(Context context, HighlightPopupHost host) {
        super(-2, -2);
        this.host = host;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The rule layout holds only the disable and edit buttons, and they are checked in that
        // order.
        View view = inflater.inflate(R.layout.popup_highlight_rule_action, null, false);
        int missingId = R.id.tv_disable;
        TextView tvDisable = (TextView) ViewFinder.findChildView(R.id.tv_disable, view);
        if (tvDisable != null) {
            missingId = R.id.tv_edit;
            TextView tvEdit = (TextView) ViewFinder.findChildView(R.id.tv_edit, view);
            if (tvEdit != null) {
                setContentView((FlexboxLayout) view);
                setTouchable(true);
                setOutsideTouchable(true);
                setFocusable(false);
                // In HighlightActionClickListener, code 0 opens the edit dialog and code 1
                // disables the rule.
                tvEdit.setOnClickListener(new HighlightActionClickListener(this, 0));
                tvDisable.setOnClickListener(new HighlightActionClickListener(this, 1));
                return;
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }
}
