/*
 * Binds the highlight-shadow dialog's views from a layout that is already inflated. bind looks up
 * each child by id and throws on the first one that is missing. The constructor is private, so
 * bind is the only way to get an instance.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.moread.reader.R;

/** The views of dialog_highlight_shadow: the blur, x and y sliders, the colour swatch and the two buttons. */
public final class DialogHighlightShadowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SeekBar sbDx;
    public final SeekBar sbDy;
    public final SeekBar sbRadius;
    public final TextView tvCancel;
    public final TextView tvOk;
    public final View vSwatch;

    /**
     * Private, so an instance exists only once bind has found all six views.
     */
    private DialogHighlightShadowBinding(LinearLayout rootView, SeekBar sbDx, SeekBar sbDy, SeekBar sbRadius,
            TextView tvCancel, TextView tvOk, View vSwatch) {
        this.rootView = rootView;
        this.sbDx = sbDx;
        this.sbDy = sbDy;
        this.sbRadius = sbRadius;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.vSwatch = vSwatch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated dialog_highlight_shadow; throws when one of its views is missing. */
    public static DialogHighlightShadowBinding bind(View rootView) {
        // The position of an id in ids sets the slot its view takes in views, and the constructor
        // call below reads the views back by slot. For example, sb_radius is ids[2], so views[2]
        // becomes sbRadius. Reordering one list without the other swaps views or fails a cast.
        int[] ids = {R.id.sb_dx, R.id.sb_dy, R.id.sb_radius, R.id.tv_cancel, R.id.tv_ok, R.id.v_swatch};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName turns the int id into its resource name, so the message names
                // the missing view rather than a bare number.
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a LinearLayout or this cast throws ClassCastException. vSwatch is kept
        // as a plain View, with no cast.
        return new DialogHighlightShadowBinding((LinearLayout) rootView, (SeekBar) views[0], (SeekBar) views[1],
                (SeekBar) views[2], (TextView) views[3], (TextView) views[4], views[5]);
    }
}
