/*
 * Binds a row of the item_import_book layout under a LinearLayout root. The row holds a selection
 * check box, an icon, a brief LinearLayout, and date, name, size and tag text views. inflate looks
 * up the seven children by ID in their declared order and builds the binding only if all exist.
 * Otherwise it reports the first missing one and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.ui.widget.text.AccentBgTextView;
import bindings.ViewHolder;

public final class ImportBookItemBinding implements ViewHolder {
    public final android.widget.LinearLayout root;
    public final io.legado.app.lib.theme.view.ThemeCheckBox checkBox;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final android.widget.LinearLayout brief;
    public final android.widget.TextView date;
    public final android.widget.TextView name;
    public final android.widget.TextView size;
    public final io.legado.app.ui.widget.text.AccentBgTextView tag;
    public ImportBookItemBinding(android.widget.LinearLayout root, io.legado.app.lib.theme.view.ThemeCheckBox checkBox, androidx.appcompat.widget.AppCompatImageView icon, android.widget.LinearLayout brief, android.widget.TextView date, android.widget.TextView name, android.widget.TextView size, io.legado.app.ui.widget.text.AccentBgTextView tag) { this.root = root;this.checkBox=checkBox;this.icon=icon;this.brief=brief;this.date=date;this.name=name;this.size=size;this.tag=tag; }
    
    @Override
    public View getRoot() { return root; }
    
    public static ImportBookItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int rid;
        // The parent supplies layout params while attachToRoot false keeps the row detached, as
        // needed when the caller attaches it later.
        View root = inflater.inflate(R.layout.item_import_book, parent, false);
        io.legado.app.lib.theme.view.ThemeCheckBox checkBox;
        androidx.appcompat.widget.AppCompatImageView icon;
        android.widget.LinearLayout brief;
        android.widget.TextView date, name, size;
        io.legado.app.ui.widget.text.AccentBgTextView tag;
        // Lookups run in order and stop at the first null. Without tv_size, for instance, the
        // break happens with rid equal to R.id.tv_size, tv_tag is never searched, and the report
        // names tv_size.
        missing: {
            rid = R.id.cb_select;
            checkBox = (ThemeCheckBox) ViewFinder.findView(rid, root);
            if (checkBox == null) { break missing; }
            rid = R.id.iv_icon;
            icon = (AppCompatImageView) ViewFinder.findView(rid, root);
            if (icon == null) { break missing; }
            rid = R.id.ll_brief;
            brief = (LinearLayout) ViewFinder.findView(rid, root);
            if (brief == null) { break missing; }
            rid = R.id.tv_date;
            date = (TextView) ViewFinder.findView(rid, root);
            if (date == null) { break missing; }
            rid = R.id.tv_name;
            name = (TextView) ViewFinder.findView(rid, root);
            if (name == null) { break missing; }
            rid = R.id.tv_size;
            size = (TextView) ViewFinder.findView(rid, root);
            if (size == null) { break missing; }
            rid = R.id.tv_tag;
            tag = (AccentBgTextView) ViewFinder.findView(rid, root);
            if (tag == null) { break missing; }
            // The cast of root to LinearLayout happens only here; a root of another type throws
            // ClassCastException instead of reaching the report.
            return new ImportBookItemBinding((android.widget.LinearLayout)root, checkBox, icon, brief, date, name, size, tag);
        }
        // Only reached via a break, so rid is the missing ID, and getResourceName gives the name
        // shown in the message.
        ErrorReporter.report("Missing required view with ID: "
                + root.getResources().getResourceName(rid));
        return null;
    }
    
}
