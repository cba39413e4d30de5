// Stand-in for commons-lang3's ExceptionUtils.getRootCauseMessage under the renamed name diagnostics.ThrowableText.
package diagnostics;

import org.apache.commons.lang3.exception.ExceptionUtils;

public final class ThrowableText {
    private ThrowableText() {
    }

    public static String describe(Throwable error) {
        return ExceptionUtils.getRootCauseMessage(error);
    }
}
