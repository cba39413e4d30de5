// The tap zone dialog (opened from the reader's settings panel), bound by
// app.binding2.ViewBindingFactory (case 14): the page's nine tap zones, each showing its action; a tap on a zone lists
// the actions (ReadBookConfig.setClickAction), the close icon closes the dialog. ReadView runs a tap's zone action.
package readconfig;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moread.reader.R;

import app.binding2.ViewBindingFactory;
import app.ui.binding.TipLayoutBinding;
import io.legado.app.help.config.ReadBookConfig;

public class ClickActionConfigDialog extends androidx.fragment.app.DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_click_action_config, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TipLayoutBinding binding = (TipLayoutBinding) new ViewBindingFactory(14).invoke(this);
        binding.ivClose.setOnClickListener(v -> dismiss());
        TextView[] zones = {binding.tvTopLeft, binding.tvTopCenter, binding.tvTopRight, binding.tvMiddleLeft,
                binding.tvMiddleCenter, binding.tvMiddleRight, binding.tvBottomLeft, binding.tvBottomCenter, binding.tvBottomRight};
        // The actions as listed, -1 (nothing) first; a zone shows its action's name.
        String[] names = getResources().getStringArray(R.array.click_actions);
        for (int i = 0; i < zones.length; i++) {
            int zone = i;
            zones[i].setText(names[ReadBookConfig.getClickAction(zone) + 1]);
            zones[i].setOnClickListener(v -> new AlertDialog.Builder(requireContext()).setItems(names, (d, which) -> {
                ReadBookConfig.setClickAction(zone, which - 1);
                zones[zone].setText(names[which]);
            }).show());
        }
    }
}
