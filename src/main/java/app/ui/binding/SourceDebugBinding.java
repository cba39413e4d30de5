/*
 * Inflates the activity_source_debug layout and holds its help scroll view, RecyclerView,
 * RotateLoading view, six text views and TitleBar under a ConstraintLayout root. The static
 * inflate method builds the tree without a parent, then checks each required child in a fixed
 * order. Only when all eleven lookups succeed is the binding built. getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.ui.widget.NoChildScrollNestedScrollView;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RotateLoading;
import binding.ViewHolder;

public final class SourceDebugBinding implements ViewHolder {
    public final ConstraintLayout rootView;
    public final NoChildScrollNestedScrollView helpView;
    public final RecyclerView recyclerView;
    public final RotateLoading loadingView;
    public final TextView contentText;
    public final TextView fxText;
    public final TextView infoText;
    public final TextView myText;
    public final TextView tocText;
    public final TextView xtText;
    public final TitleBar titleBar;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public SourceDebugBinding(ConstraintLayout rootView, NoChildScrollNestedScrollView helpView, RecyclerView recyclerView, RotateLoading loadingView, TextView contentText, TextView fxText, TextView infoText, TextView myText, TextView tocText, TextView xtText, TitleBar titleBar) {
        this.rootView = rootView;
        this.helpView = helpView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.contentText = contentText;
        this.fxText = fxText;
        this.infoText = infoText;
        this.myText = myText;
        this.tocText = tocText;
        this.xtText = xtText;
        this.titleBar = titleBar;
    }

    /**
     * Passing null as the parent means the root element's layout_ attributes have no parent to
     * build layout parameters from. The view's final sizing comes from whatever container it is
     * later added to.
     */
    public static SourceDebugBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_source_debug, null, false);
        NoChildScrollNestedScrollView helpView = (NoChildScrollNestedScrollView) ViewFinder.findChildViewById(R.id.help, view);
        // Every check follows the same rule. The first missing child has its resource name, in
        // package:type/entry form, passed to ErrorReporter, and the method returns null, so
        // callers must handle a null binding rather than an exception.
        if (helpView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.help)));
            return null;
        }
        // The root cast comes after the help check. So a root that is not a ConstraintLayout and
        // also lacks the help view is reported rather than throwing ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view, view);
        if (recyclerView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
            return null;
        }
        RotateLoading loadingView = (RotateLoading) ViewFinder.findChildViewById(R.id.rotate_loading, view);
        if (loadingView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rotate_loading)));
            return null;
        }
        TextView contentText = (TextView) ViewFinder.findChildViewById(R.id.text_content, view);
        if (contentText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_content)));
            return null;
        }
        TextView fxText = (TextView) ViewFinder.findChildViewById(R.id.text_fx, view);
        if (fxText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_fx)));
            return null;
        }
        // Required by the layout, but not kept as a field
        TextView fxTitleText = (TextView) ViewFinder.findChildViewById(R.id.text_fx_title, view);
        // Example: with text_fx present but this view absent, five lookups have already succeeded.
        // The method then reports text_fx_title and returns null, leaving info, my, toc, xt and
        // the title bar unchecked.
        if (fxTitleText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_fx_title)));
            return null;
        }
        TextView infoText = (TextView) ViewFinder.findChildViewById(R.id.text_info, view);
        if (infoText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_info)));
            return null;
        }
        TextView myText = (TextView) ViewFinder.findChildViewById(R.id.text_my, view);
        if (myText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_my)));
            return null;
        }
        TextView tocText = (TextView) ViewFinder.findChildViewById(R.id.text_toc, view);
        if (tocText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_toc)));
            return null;
        }
        TextView xtText = (TextView) ViewFinder.findChildViewById(R.id.text_xt, view);
        if (xtText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_xt)));
            return null;
        }
        // The title bar is checked last, and this is the only place the binding is constructed.
        // The constructor takes the root, help view, RecyclerView and loading view, then six text
        // views in content, fx, info, my, toc, xt order, then the title bar.
        TitleBar titleBar = (TitleBar) ViewFinder.findChildViewById(R.id.title_bar, view);
        if (titleBar != null) {
            return new SourceDebugBinding(constraintLayout, helpView, recyclerView, loadingView, contentText, fxText, infoText, myText, tocText, xtText, titleBar);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_bar)));
        return null;
    }
}
