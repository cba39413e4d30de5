// Stand-in for Compose UI's FocusRequester under its renamed name o2.k_2: c is FocusRequester.Cancel; d the requester that the last focus-properties pass chose (Default until one is set).
package o2;

public final class k_2 {
    /** FocusRequester.Default */
    public static final k_2 b = new k_2();
    /** FocusRequester.Cancel */
    public static final k_2 c = new k_2();
    /** The requester chosen for the current enter/exit (Default when no node chose one). */
    public static k_2 d = b;
}
