// Stand-in for Compose foundation's FocusInteraction.Focus under its renamed name g1.d_2.
package g1;

public final class d_2 {
}
