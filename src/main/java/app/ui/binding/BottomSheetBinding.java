/*
 * Gives typed access to the bottom sheet's views. inflate builds the view tree, insists on the
 * content column and the list, and passes both to the constructor, which then looks up the
 * remaining views itself. Only those first two are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;

/**
 * Views of fragment_bottom_sheet: the sheet's content column, its drag handle, its header (title, write and menu),
 * the loading spinner, the empty text and the list in its refresh layout.
 */
public final class BottomSheetBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout contentView;
    public final RecyclerView recyclerView;
    public final LinearLayout headerContainer;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvWrite;
    public final android.widget.TextView tvMenu;
    public final io.legado.app.ui.widget.anima.RotateLoading loadingView;
    public final android.widget.TextView tvEmpty;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final View dragHandle;

    public BottomSheetBinding(FrameLayout root, LinearLayout contentView, RecyclerView recyclerView) {
        this.root = root;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        // These lookups search the whole tree under root and are never checked, so any of these
        // fields is null when the layout lacks that id; callers must test them before use.
        this.headerContainer = root.findViewById(R.id.header_container);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvWrite = root.findViewById(R.id.tv_write);
        this.tvMenu = root.findViewById(R.id.tv_menu);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.tvEmpty = root.findViewById(R.id.tv_empty);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.dragHandle = root.findViewById(R.id.drag_handle);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
        // id always holds the id of the lookup in progress, so the message below names the view
        // that failed: if content_view is found but recycler_view is not, id is R.id.recycler_view
        // when the message is built.
        int id = R.id.content_view;
        LinearLayout contentView = ViewFinder.find(id, view);
        if (contentView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewFinder.find(id, view);
            if (recyclerView != null) {
                // The cast assumes the layout's top view is a FrameLayout; any other root type
                // throws ClassCastException here.
                return new BottomSheetBinding((FrameLayout) view, contentView, recyclerView);
            }
        }
        // If report returns, inflate returns null, so callers of inflate must handle a null
        // binding.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
