/*
 * Binds an already inflated dialog view whose root is a ContentSizedDialogLayout, collecting its
 * toolbar, list, loading indicator, empty-state image, message text and three footer buttons. bind
 * walks ten view IDs in a fixed order and builds the binding only when every one is found.
 * drag_handle and ll_empty must exist but are not kept. On the first missing view, bind reports
 * that view's resource name and returns null, so callers must check the result before use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.moread.reader.R;

import io.legado.app.ui.widget.ContentSizedDialogLayout;
import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.recycler.ContentSizedRecyclerView;

import app.media.ErrorReporter;
import views.ViewFinder;

public final class ContentSizedDialogBinding implements ViewBinding {
    public final ContentSizedDialogLayout rootView;

    /**
     * Empty-state image. Its container, ll_empty, is required by bind but is not exposed.
     */
    public final AppCompatImageView ivEmpty;

    public final ContentSizedRecyclerView recyclerView;

    public final RotateLoading rotateLoading;

    public final Toolbar toolbar;

    /**
     * bind fills this and the other two buttons from the IDs tv_cancel, tv_footer_left and tv_ok,
     * even though the views are MaterialButtons.
     */
    public final MaterialButton cancelButton;

    public final MaterialButton footerLeftButton;

    public final TextView msgText;

    public final MaterialButton okButton;

    /**
     * Takes the views in the order bind finds them, leaving out the two that bind only checks.
     * cancelButton, footerLeftButton and okButton share a type, so swapping them compiles but
     * binds the wrong button.
     */
    public ContentSizedDialogBinding(ContentSizedDialogLayout rootView,
            AppCompatImageView ivEmpty,
            ContentSizedRecyclerView recyclerView, RotateLoading rotateLoading,
            Toolbar toolbar, MaterialButton cancelButton,
            MaterialButton footerLeftButton,
            TextView msgText, MaterialButton okButton) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.recyclerView = recyclerView;
        this.rotateLoading = rotateLoading;
        this.toolbar = toolbar;
        this.cancelButton = cancelButton;
        this.footerLeftButton = footerLeftButton;
        this.msgText = msgText;
        this.okButton = okButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Does no inflating. rootView must already hold the dialog layout and must itself be a
     * ContentSizedDialogLayout, because it is cast at the end.
     */
    public static ContentSizedDialogBinding bind(View rootView) {
        // Tracks the ID being sought so the failure report names the first missing view. For
        // example, if tool_bar is absent, the chain stops with id set to R.id.tool_bar and the
        // later lookups never run.
        int id;
        {
            id = R.id.drag_handle;
            // Checked for presence only; the drag handle is not stored in the binding.
            LinearLayout dragHandle = ViewFinder.find(R.id.drag_handle, rootView);
            if (dragHandle != null) {
                id = R.id.iv_empty;
                AppCompatImageView ivEmpty = ViewFinder.find(R.id.iv_empty, rootView);
                if (ivEmpty != null) {
                    id = R.id.ll_empty;
                    // Like the drag handle, ll_empty must be present but is not kept.
                    LinearLayout llEmpty = ViewFinder.find(R.id.ll_empty, rootView);
                    if (llEmpty != null) {
                        id = R.id.recycler_view;
                        ContentSizedRecyclerView recyclerView = ViewFinder.find(R.id.recycler_view, rootView);
                        if (recyclerView != null) {
                            id = R.id.rotate_loading;
                            RotateLoading rotateLoading = ViewFinder
                                    .find(R.id.rotate_loading, rootView);
                            if (rotateLoading != null) {
                                id = R.id.tool_bar;
                                Toolbar toolBar = ViewFinder.find(R.id.tool_bar, rootView);
                                if (toolBar != null) {
                                    id = R.id.tv_cancel;
                                    MaterialButton cancelButton = ViewFinder.find(R.id.tv_cancel, rootView);
                                    if (cancelButton != null) {
                                        id = R.id.tv_footer_left;
                                        MaterialButton footerLeftButton = ViewFinder.find(R.id.tv_footer_left, rootView);
                                        if (footerLeftButton != null) {
                                            id = R.id.tv_msg;
                                            TextView msgText = ViewFinder.find(R.id.tv_msg, rootView);
                                            if (msgText != null) {
                                                id = R.id.tv_ok;
                                                MaterialButton okButton = ViewFinder.find(R.id.tv_ok, rootView);
                                                if (okButton != null) {
                                                    // The cast runs only after all ten lookups succeed.
                                                    // A root of the wrong type therefore throws
                                                    // ClassCastException rather than taking the null
                                                    // path.
                                                    return new ContentSizedDialogBinding(
                                                            (ContentSizedDialogLayout) rootView,
                                                            ivEmpty, recyclerView, rotateLoading,
                                                            toolBar, cancelButton,
                                                            footerLeftButton, msgText, okButton);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup. Callers get null rather than a partly filled binding,
        // and the report carries the missing view's resource name.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
