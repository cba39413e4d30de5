// Stand-in for Compose UI's PointerEventPass under its renamed name z2.i_2.
package z2;

public enum i_2 {
    Initial,
    Main,
    Final
}
