// Stand-in for the NoWhenBranchMatchedException throw outline under the renamed name support.Unreachable.
package support;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
