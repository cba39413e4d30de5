/*
 * Binds one row of the item_http_tts layout, made of a themed radio button, edit and delete icons
 * and a bevel label under a ConstraintLayout root. inflate resolves these four children by ID in
 * order. It returns a full binding, or reports the first missing ID and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.lib.theme.view.ThemeRadioButton;
import io.legado.app.ui.widget.text.BevelLabelView;
import bindings.ViewHolder;

public final class HttpTtsItemBinding implements ViewHolder {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final io.legado.app.lib.theme.view.ThemeRadioButton nameRadio;
    public final androidx.appcompat.widget.AppCompatImageView editIcon;
    public final androidx.appcompat.widget.AppCompatImageView deleteIcon;
    public final io.legado.app.ui.widget.text.BevelLabelView sysLabel;
    public HttpTtsItemBinding(androidx.constraintlayout.widget.ConstraintLayout root, io.legado.app.lib.theme.view.ThemeRadioButton nameRadio, androidx.appcompat.widget.AppCompatImageView editIcon, androidx.appcompat.widget.AppCompatImageView deleteIcon, io.legado.app.ui.widget.text.BevelLabelView sysLabel) { this.root = root;this.nameRadio=nameRadio;this.editIcon=editIcon;this.deleteIcon=deleteIcon;this.sysLabel=sysLabel; }
    
    @Override
    public View getRoot() { return root; }
    
    public static HttpTtsItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int rid;
        // With parent passed and attachToRoot false, the row gets layout params suited to the
        // parent but is not added to it; the caller does that.
        View root = inflater.inflate(R.layout.item_http_tts, parent, false);
        io.legado.app.lib.theme.view.ThemeRadioButton nameRadio;
        androidx.appcompat.widget.AppCompatImageView editIcon, deleteIcon;
        io.legado.app.ui.widget.text.BevelLabelView sysLabel;
        // Each lookup first records its ID in rid, then breaks out on null. For example, if
        // iv_menu_delete is absent, the report names it and label_sys is never looked up.
        missing: {
            rid = R.id.cb_name;
            nameRadio = (ThemeRadioButton) ViewFinder.findView(rid, root);
            if (nameRadio == null) { break missing; }
            rid = R.id.iv_edit;
            editIcon = (AppCompatImageView) ViewFinder.findView(rid, root);
            if (editIcon == null) { break missing; }
            rid = R.id.iv_menu_delete;
            deleteIcon = (AppCompatImageView) ViewFinder.findView(rid, root);
            if (deleteIcon == null) { break missing; }
            rid = R.id.label_sys;
            sysLabel = (BevelLabelView) ViewFinder.findView(rid, root);
            if (sysLabel == null) { break missing; }
            // The root is cast to ConstraintLayout only after all children are found, so a root of
            // another type throws ClassCastException rather than being reported.
            return new HttpTtsItemBinding((androidx.constraintlayout.widget.ConstraintLayout)root, nameRadio, editIcon, deleteIcon, sysLabel);
        }
        ErrorReporter.report("Missing required view with ID: "
                + root.getResources().getResourceName(rid));
        return null;
    }
    
}
