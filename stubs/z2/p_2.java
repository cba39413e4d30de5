// Stand-in for Compose UI's PointerInputChange under its other renamed name z2.p_2 (the same change as w2.b_2).
package z2;

public class p_2 extends w2.b_2 {
}
