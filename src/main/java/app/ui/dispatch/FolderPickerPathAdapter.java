// The folder picker's path-bar adapter.
package app.ui.dispatch;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.moread.reader.R;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;
import app.ui.binding.FileItemBinding;

import binding.ViewHolder;

import java.io.File;
import java.util.List;

/**
 * The folder picker's path bar: "root" first (a header that LambdaDispatcher type 3 makes), items are
 * the folders from below the picker's root down to the open one; a click opens that folder.
 */
public final class FolderPickerPathAdapter extends HeaderFooterAdapter2 {
    public final FolderPickerDialog dialog;
    /** The root entry's icon. */
    public final Drawable rootIcon;

    public FolderPickerPathAdapter(FolderPickerDialog dialog) {
        super(dialog.requireContext());
        this.dialog = dialog;
        this.rootIcon = context.getDrawable(R.drawable.ic_folder);
        addHeader(new LambdaDispatcher(3, this, dialog));
    }

    @Override
    public ViewHolder onCreateItemBinding(ViewGroup parent) {
        return FileItemBinding.inflate(inflater, parent);
    }

    @Override
    public void onBindItem(BindingViewHolder holder, ViewHolder binding, Object item, List payloads) {
        FileItemBinding row = (FileItemBinding) binding;
        row.textView.setText(((File) item).getName());
        row.imageView.setImageResource(R.drawable.ic_folder);
    }

    @Override
    public void onBindCommon(BindingViewHolder holder, ViewHolder binding) {
        binding.getRoot().setOnClickListener(view -> {
            File folder = (File) getItem(holder.getLayoutPosition());
            if (folder != null) {
                dialog.getViewModel().openDir(folder);
            }
        });
    }
}
