// The reading style's review-icon panel (opened from the style panel): the colour of the paragraph review icon,
// picked in the colour picker; crypto.keys.MiscHelper (kind 22) takes the result.
package reader.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.moread.reader.R;

import io.legado.app.help.config.ReadBookConfig;
import kotlin.reflect.KProperty;
import readconfig.ReadStyleColors;

public class ReviewIconFragment extends androidx.fragment.app.DialogFragment {
    /** The panel's delegated properties (none: its views are made in code). */
    public static final KProperty[] delegatedProperties = new KProperty[0];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ReadStyleColors.colorButton(this, R.id.tv_review_icon_color, R.string.review_icon_color, "reviewIconColor",
                ReadBookConfig.getReviewIconColor(), 22));
        return root;
    }
}
