/*
 * Looks up the picker dialog's views once under a root it is given and keeps them in final fields,
 * so callers reach each child through a typed field instead of calling findViewById again. The
 * constructor is private, so bind is the only way in. The root must already be inflated, and its
 * top view must be a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.moread.reader.R;
import io.legado.app.ui.widget.anima.RotateLoading;

/**
 * The typed views of dialog_kind_picker, as app/explore2/KindPickerDialog binds them (it names this
 * class DialogKindPickerBinding, the name the tree's app/binding/ViewBindingFactory gives another dialog's views).
 */
public final class KindPickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout flSourcePanel;
    public final ImageView ivChangeSource;
    public final ImageView ivClearHistory;
    public final TextView sourceName;
    public final RotateLoading progressBar;
    public final RotateLoading loadingView;
    public final RecyclerView rvFavorite;
    public final Button btnAdd;
    public final Button btnDone;

    /**
     * The cast throws ClassCastException when root is not a LinearLayout. Each findViewById yields
     * null when no view with that id sits under root, so a field can be null if the layout lacks
     * that view.
     */
    private KindPickerBinding(View root) {
        rootView = (LinearLayout) root;
        flSourcePanel = root.findViewById(R.id.fl_source_panel);
        ivChangeSource = root.findViewById(R.id.iv_change_source);
        ivClearHistory = root.findViewById(R.id.iv_clear_history);
        sourceName = root.findViewById(R.id.tv_source_name);
        progressBar = root.findViewById(R.id.progress_bar);
        loadingView = root.findViewById(R.id.loading_view);
        rvFavorite = root.findViewById(R.id.rv_favorite);
        btnAdd = root.findViewById(R.id.btn_add);
        btnDone = root.findViewById(R.id.btn_done);
    }

    /**
     * Inflates nothing and only wraps a tree that already exists. Binding the same root twice
     * gives two objects that share the same views.
     */
    public static KindPickerBinding bind(View root) {
        return new KindPickerBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
