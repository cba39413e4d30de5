// Stand-in for CoordinatorLayout.LayoutParams under its renamed name p4.e_2: a the child's behavior.
package p4;

import android.view.ViewGroup;

public class e_2 extends ViewGroup.MarginLayoutParams {
    public Object a;

    public e_2(int width, int height) {
        super(width, height);
    }
}
