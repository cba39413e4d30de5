/*
 * Gives HeaderFooterAdapter2 the file manager's row handling: rows are inflated from
 * FileItemBinding and bound from a File item, and onBindCommon attaches the click and long-press
 * handlers. The parent check reads the host's current folder at bind time.
 */
package app.ui.dispatch;

import android.view.ViewGroup;

import com.moread.reader.R;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;
import app.cover.ItemLongClickListener;
import app.ui.binding.FileItemBinding;

import binding.ViewHolder;

import io.legado.app.ui.file.FileManageActivity;

import java.io.File;
import java.util.List;

/**
 * The file manager's list: the open folder's entries, led by its parent ("..") below the root. A
 * click opens a folder; a long press offers to delete the file.
 */
public final class FileListAdapter extends HeaderFooterAdapter2 {
    public final FileManageActivity host;

    public FileListAdapter(FileManageActivity host) {
        super(host);
        this.host = host;
    }

    @Override
    public ViewHolder onCreateItemBinding(ViewGroup parent) {
        return FileItemBinding.inflate(inflater, parent);
    }

    @Override
    public void onBindItem(BindingViewHolder holder, ViewHolder binding, Object item, List payloads) {
        FileItemBinding row = (FileItemBinding) binding;
        File file = (File) item;
        File current = host.getStorage().getCurrent();
        // When the open folder has no parent, getParentFile returns null and equals(null) is
        // false, so no row is labelled "..".
        boolean isParent = file.equals(current.getParentFile());
        row.textView.setText(isParent ? ".." : file.getName());
        row.imageView.setImageResource(file.isDirectory() ? R.drawable.ic_folder : R.drawable.ic_file);
    }

    @Override
    public void onBindCommon(BindingViewHolder holder, ViewHolder binding) {
        FileItemBinding row = (FileItemBinding) binding;
        row.root.setOnClickListener(view -> {
            // Reads the item by layout position when the click fires, so a rebound holder acts on
            // the file it shows now; a missing item or a plain file does nothing.
            File file = (File) getItem(holder.getLayoutPosition());
            if (file != null && file.isDirectory()) {
                host.openDir(file);
            }
        });
        row.root.setOnLongClickListener(new ItemLongClickListener(this, holder, host, 1));
    }
}
