// Stand-in for appcompat's ActionMenuPresenter under its renamed name q.l_2: u the overflow popup (null when none),
// l() hides the overflow menu.
package q;

public class l_2 {
    public p.u_2 u;

    public boolean l() {
        if (u != null && u.b()) {
            u.i.dismiss();
            return true;
        }
        return false;
    }
}
