// Stand-in for appcompat's ToolbarActionBar menu callbacks under the renamed name l.k0_2: a the decor toolbar (a its
// toolbar, a the toolbar's menu view), b the window callback told of panel events.
package l;

import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;

public class k0_2 {
    public static class Bar {
        public ActionMenuView a;
    }

    public static class Decor {
        public final Bar a = new Bar();
    }

    public final Decor a = new Decor();
    public final Window.Callback b;

    public k0_2(Window.Callback callback) {
        this.b = callback;
    }
}
