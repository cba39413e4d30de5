// Stand-in for a throw helper that R8 outlined from Kotlin's require/error calls, under the renamed name
// app.log.ErrorLog: report throws IllegalArgumentException(message). Its callers (ExploreContainerParser's field
// readers) use it just as they use app.util.Preconditions.fail, with an unreachable return after it.
package app.log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
