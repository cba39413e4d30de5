// Stand-in for an R8 throw outline under the renamed name cover.CoverErrors: fail throws a SecurityException with
// the message (ZipUtils' refusal to unpack an entry outside the target folder).
package cover;

public final class CoverErrors {
    private CoverErrors() {
    }

    public static void fail(String message) {
        throw new SecurityException(message);
    }
}
