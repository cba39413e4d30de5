// Stand-in for Compose runtime's updateChangedFlags under its renamed name t1.f_2.m: a restarted composable's
// changed flags, each parameter's "same" bit folded into its "different" state.
package t1;

public final class f_2 {
    private static final int LOW = 0b001_001_001_001_001_001_001_001_001_001_0;
    private static final int HIGH = LOW << 1;
    private static final int REST = ~(LOW | HIGH);

    private f_2() {
    }

    public static int m(int flags) {
        int low = flags & LOW;
        int high = flags & HIGH;
        return (flags & REST) | (low | (high >> 1)) | ((low << 1) & high);
    }
}
