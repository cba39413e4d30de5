// The reading style's review-icon panel (opened from the style panel): the colour of the paragraph review icon,
// picked in the colour picker (crypto.keys.MiscHelper, kind 22, takes the result), and the review icons:
// the user's SVG icons with a {{count}} slot; a tap applies one, a long press edits or deletes it, Add makes one. The
// edit dialog's save is ReviewIconDialogClickListener (mode 1); the long press's menu is
// app/export/MultiActionTask (its last case: edit, or delete through LambdaDispatcher 22).
package reader.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moread.reader.R;

import app.export.MultiActionTask;
import app.reader.ReviewIconDialogClickListener;
import app.ui.binding.LoadMoreBinding;
import io.legado.app.help.config.ReadBookConfig;
import io.legado.app.help.config.ReviewIconStore;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import readconfig.ReadStyleColors;

public class ReviewIconFragment extends androidx.fragment.app.DialogFragment {
    /** The panel's delegated properties (none: its views are made in code). */
    public static final KProperty[] delegatedProperties = new KProperty[0];
    /** The same, as the icon dialog's listener reads them. */
    public static final KProperty[] PROPERTIES = delegatedProperties;
    public static final KProperty[] $$delegatedProperties = delegatedProperties;

    /** The icon rows, listed again when invoked. */
    private final ReviewIconAdapter adapter = new ReviewIconAdapter(this::refresh);

    private LinearLayout icons;

    /** Makes svg the review icon in use: saved with the reading style, and the reader lays out its pages again. */
    public static void applyIcon(String svg) {
        ReadBookConfig.INSTANCE.getDurConfig().setReviewIconSvg(svg);
        ReadBookConfig.INSTANCE.save();
        app.event.ActionRegistry.channel("upConfig").post(new java.util.ArrayList<>(java.util.Arrays.asList(8, 9, 11)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ReadStyleColors.colorButton(this, R.id.tv_review_icon_color, R.string.review_icon_color, "reviewIconColor",
                ReadBookConfig.getReviewIconColor(), 22));
        Button add = new Button(requireContext());
        add.setId(R.id.btn_review_icon_add);
        add.setText(R.string.add);
        add.setOnClickListener(v -> showEditDialog(null, "", this::refresh));
        root.addView(add);
        icons = new LinearLayout(requireContext());
        icons.setId(R.id.ll_review_icons);
        icons.setOrientation(LinearLayout.VERTICAL);
        root.addView(icons);
        refresh();
        return root;
    }

    /** The icon rows; the one in use is marked. */
    private Unit refresh() {
        if (icons == null) return Unit.INSTANCE;
        icons.removeAllViews();
        String current = ReadBookConfig.getReviewIconSvg().trim();
        for (ReviewIconStore.ReviewIcon icon : ReviewIconStore.INSTANCE.getIconList()) {
            TextView row = new TextView(requireContext());
            boolean inUse = icon.getSvg() != null && icon.getSvg().trim().equals(current);
            row.setText(inUse ? icon.getName() + " ✓" : icon.getName());
            row.setPadding(24, 16, 24, 16);
            row.setOnClickListener(v -> {
                applyIcon(icon.getSvg());
                refresh();
            });
            row.setOnLongClickListener(v -> {
                showIconMenu(icon);
                return true;
            });
            icons.addView(row);
        }
        return Unit.INSTANCE;
    }

    /** An icon's menu: edit it, or delete it after a confirmation (app/export/MultiActionTask). */
    private void showIconMenu(ReviewIconStore.ReviewIcon icon) {
        new android.app.AlertDialog.Builder(requireContext())
                .setItems(new CharSequence[]{getString(R.string.edit), getString(R.string.delete)},
                        (d, which) -> new MultiActionTask(7, this, icon, adapter).invoke(d, which)).show();
    }

    /**
     * The icon's edit dialog (a new icon when icon is null): its SVG (svg when new) and its name. Save keeps the
     * dialog open for an SVG that cannot be drawn; otherwise callback runs and the dialog closes.
     */
    public void showEditDialog(ReviewIconStore.ReviewIcon icon, String svg, Function0 callback) {
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        AutoCompleteTextView svgText = new AutoCompleteTextView(requireContext());
        svgText.setId(R.id.et_review_icon_svg);
        svgText.setHint("<svg …>{{count}}</svg>");
        svgText.setText(icon != null ? icon.getSvg() : svg);
        AutoCompleteTextView name = new AutoCompleteTextView(requireContext());
        name.setId(R.id.et_review_icon_name);
        name.setText(icon != null ? icon.getName() : "");
        form.addView(svgText);
        form.addView(name);
        LoadMoreBinding binding = new LoadMoreBinding(form, name, svgText, 1);
        rd.b_2 builder = new rd.b_2(requireContext());
        builder.c.d = getString(R.string.review_icon_edit);
        builder.w(form);
        builder.r(getString(R.string.ok), null);
        builder.p(android.R.string.cancel, null);
        l.i_2 dialog = builder.c();
        dialog.setOnShowListener(d -> dialog.e(-1).setOnClickListener(new ReviewIconDialogClickListener(binding, this, icon, callback, dialog)));
        dialog.show();
    }
}
