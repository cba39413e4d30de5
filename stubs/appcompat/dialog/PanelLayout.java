// Stand-in for appcompat's AppCompatDelegateImpl.ListMenuDecorView under the renamed name
// appcompat.dialog.PanelLayout: the frame a panel menu is shown in, a plain FrameLayout.
package appcompat.dialog;

import android.content.Context;
import android.widget.FrameLayout;

public class PanelLayout extends FrameLayout {
    public PanelLayout(Context context) {
        super(context);
    }
}
