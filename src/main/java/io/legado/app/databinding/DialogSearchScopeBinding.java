package io.legado.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.moread.reader.R;

/**
 * The views of dialog_search_scope: the toolbar (with the source filter), the group/source choice,
 * the list of groups or sources, and the cancel, all-sources and OK buttons.
 */
public final class DialogSearchScopeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolBar;
    public final RadioGroup radioGroup;
    public final RadioButton rbGroup;
    public final RadioButton rbSource;
    public final RecyclerView recyclerView;
    public final Button tvCancel;
    public final Button tvAllSource;
    public final Button tvOk;

    private DialogSearchScopeBinding(View root) {
        rootView = (LinearLayout) root;
        toolBar = root.findViewById(R.id.tool_bar);
        radioGroup = root.findViewById(R.id.rg_scope);
        rbGroup = root.findViewById(R.id.rb_group);
        rbSource = root.findViewById(R.id.rb_source);
        recyclerView = root.findViewById(R.id.recycler_view);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvAllSource = root.findViewById(R.id.tv_all_source);
        tvOk = root.findViewById(R.id.tv_ok);
    }

    public static DialogSearchScopeBinding bind(View root) {
        return new DialogSearchScopeBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
