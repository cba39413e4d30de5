// The reading style's tip dialog (opened from the style panel): the colour of the header and footer tips and of
// their divider lines, each picked in the colour picker; crypto.keys.MiscHelper (kinds 25 and 26) takes the result.
package readconfig;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.moread.reader.R;

import io.legado.app.help.config.ReadBookConfig;
import kotlin.reflect.KProperty;

public class TipConfigDialog extends androidx.fragment.app.DialogFragment {
    /** The dialog's delegated properties (none: its views are made in code). */
    public static final KProperty[] delegatedProperties = new KProperty[0];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ReadStyleColors.colorButton(this, R.id.tv_tip_color, R.string.tip_color, "tipColor",
                ReadBookConfig.INSTANCE.getConfig().getTipColor(), 25));
        root.addView(ReadStyleColors.colorButton(this, R.id.tv_tip_divider_color, R.string.tip_divider_color, "tipDividerColor",
                ReadBookConfig.INSTANCE.getConfig().getTipDividerColor(), 26));
        return root;
    }
}
