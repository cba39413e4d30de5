/*
 * Binds an already inflated list dialog whose root is a LinearLayout. It collects a drag handle, a
 * toolbar, a swipe-to-refresh container with a fast-scroll list, a loading indicator, message text
 * and three footer buttons. bind checks eleven IDs in a fixed order and returns a binding only
 * when all are found; iv_empty and ll_empty must exist but are not kept. On the first missing
 * view, bind reports that view's resource name and returns null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.moread.reader.R;

import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

import app.media.ErrorReporter;
import views.ViewFinder;

public final class SwipeRefreshListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout dragHandle;

    public final FastScrollRecyclerView recyclerView;

    public final RotateLoading rotateLoading;

    /**
     * Found by the ID swipe_refresh, so here the refresh layout is a child view rather than the
     * root.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbar;

    public final MaterialButton cancelButton;

    public final MaterialButton footerLeftButton;

    public final TextView msgText;

    public final MaterialButton okButton;

    /**
     * srlContent and toolBar are stored as swipeRefresh and toolbar. The three MaterialButton
     * arguments share a type, so their order must match the fields.
     */
    public SwipeRefreshListBinding(LinearLayout rootView, LinearLayout dragHandle,
            FastScrollRecyclerView recyclerView, RotateLoading rotateLoading,
            SwipeRefreshLayout srlContent, Toolbar toolBar,
            MaterialButton cancelButton, MaterialButton footerLeftButton, TextView msgText,
            MaterialButton okButton) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
        this.recyclerView = recyclerView;
        this.rotateLoading = rotateLoading;
        this.swipeRefresh = srlContent;
        this.toolbar = toolBar;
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
     * Performs no inflating. rootView must already contain the layout and must itself be a
     * LinearLayout.
     */
    public static SwipeRefreshListBinding bind(View rootView) {
        // Set to each ID just before its lookup, so on failure it names the first missing view.
        // For example, if swipe_refresh is absent, the report names R.id.swipe_refresh and the
        // later lookups never run.
        int id;
        {
            id = R.id.drag_handle;
            LinearLayout dragHandle = ViewFinder.find(R.id.drag_handle, rootView);
            if (dragHandle != null) {
                id = R.id.iv_empty;
                // iv_empty, and ll_empty after it, are checked for presence only and are not
                // stored.
                AppCompatImageView ivEmpty = ViewFinder.find(R.id.iv_empty, rootView);
                if (ivEmpty != null) {
                    id = R.id.ll_empty;
                    LinearLayout llEmpty = ViewFinder.find(R.id.ll_empty, rootView);
                    if (llEmpty != null) {
                        id = R.id.recycler_view;
                        FastScrollRecyclerView recyclerView = ViewFinder
                                .find(R.id.recycler_view, rootView);
                        if (recyclerView != null) {
                            id = R.id.rotate_loading;
                            RotateLoading rotateLoading = ViewFinder
                                    .find(R.id.rotate_loading, rootView);
                            if (rotateLoading != null) {
                                id = R.id.swipe_refresh;
                                SwipeRefreshLayout srlContent = ViewFinder
                                        .find(R.id.swipe_refresh, rootView);
                                if (srlContent != null) {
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
                                                        // The LinearLayout cast happens only after all
                                                        // eleven lookups succeed, so a wrong root type
                                                        // throws here rather than taking the null path.
                                                        return new SwipeRefreshListBinding(
                                                                (LinearLayout) rootView,
                                                                dragHandle, recyclerView,
                                                                rotateLoading,
                                                                srlContent, toolBar,
                                                                cancelButton, footerLeftButton, msgText, okButton);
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
        }
        // Callers get null rather than a partly filled binding and must check for it.
        ErrorReporter.report(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
