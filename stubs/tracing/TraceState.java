// Stand-in for androidx.tracing's state under the renamed name tracing.TraceState: level read before a traced section (0 = off).
package tracing;

public final class TraceState {
    public static int level;

    private TraceState() {
    }
}
