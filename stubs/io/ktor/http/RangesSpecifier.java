// Stand-in for ktor-http's RangesSpecifier default unit predicate under its minified name RangesSpecifier.a: only the
// "bytes" range unit is accepted.
package io.ktor.http;

public final class RangesSpecifier {
    private RangesSpecifier() {
    }

    public static Object a(String unit) {
        return "bytes".equals(unit);
    }
}
