// Stand-in for Compose UI's LayoutDirection under its renamed name z3.k_2.
package z3;

public enum k_2 {
    Ltr, Rtl
}
