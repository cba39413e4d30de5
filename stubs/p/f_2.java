// Stand-in for appcompat's CascadingMenuPopup under its renamed name p.f_2: f its handler for hover posts, h the menus it shows.
package p;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final Handler f = new Handler(Looper.getMainLooper());
    public final List<e_2> h = new ArrayList<>();
}
