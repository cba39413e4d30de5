// Stand-in for kotlinx-serialization's SerialKind.CONTEXTUAL holder under the renamed name wt.g_2: b the CONTEXTUAL kind.
package wt;

public final class g_2 {
    public static final c_2 b = c_2.CONTEXTUAL;

    private g_2() {
    }
}
