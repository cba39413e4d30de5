// The reading style panels' colour entries: a button that opens the colour picker under its request key, whose
// result goes to crypto.keys.MiscHelper of the entry's kind (22 review icon, 23 text, 24 background, 25 tip,
// 26 tip divider).
package readconfig;

import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.binding2.ColorPickers;
import crypto.keys.MiscHelper;

public final class ReadStyleColors {
    /** The colours offered by the picker. */
    static final int[] COLORS = {0xFF3E3D3B, 0xFF000000, 0xFFFFFFFF, 0xFFEEEEEE, 0xFFC7EDCC, 0xFF2A5CAA, 0xFF8B4513, 0xFFB22222};

    private ReadStyleColors() {
    }

    public static Button colorButton(Fragment host, int id, int label, String requestKey, int selected, int kind) {
        Button button = new Button(host.requireContext());
        button.setId(id);
        button.setText(label);
        host.getChildFragmentManager().setFragmentResultListener(requestKey, host, new MiscHelper(kind));
        button.setOnClickListener(v -> ColorPickers.showColorPicker(host.getChildFragmentManager(), requestKey, selected, false, COLORS));
        return button;
    }
}
