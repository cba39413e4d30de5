// The reader's "more settings" panel: the page animation chooser and the tap zone dialog.
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.moread.reader.R;

import io.legado.app.ui.book.read.ReadBookActivity;

public class ReadSettingsDialog extends androidx.fragment.app.i_2 {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The panel is built in code as a vertical column of two buttons that carry the ids
        // tv_page_anim and tv_click_action_config.
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button pageAnim = new Button(requireContext());
        pageAnim.setId(R.id.tv_page_anim);
        pageAnim.setText(R.string.page_anim);
        // A tap casts the host to ReadBookActivity, so the panel must be shown from that activity.
        // The callback it passes does nothing.
        pageAnim.setOnClickListener(v -> ((ReadBookActivity) requireActivity()).showPageAnimDialog(() -> kotlin.Unit.INSTANCE));
        root.addView(pageAnim);
        Button clickZones = new Button(requireContext());
        clickZones.setId(R.id.tv_click_action_config);
        clickZones.setText(R.string.click_action_config);
        // A new ClickActionConfigDialog is created on each tap and shown on the host activity.
        clickZones.setOnClickListener(v -> app.parse.ActivityStarterKt.show(requireActivity(), new readconfig.ClickActionConfigDialog()));
        root.addView(clickZones);
        return root;
    }
}
