// Stand-in for androidx.window's WindowAreaComponent-style supplier under its renamed name o6.e_2 (unidentified; r gives its o6.f_2 over the app's tracker).
package o6;

public interface e_2 {
    f_2 r();
}
