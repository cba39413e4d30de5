// Stand-in for a lambda body of ktor-http's URLBuilder.kt under its minified name URLBuilderKt.a: the empty default
// configuration block given to a URLBuilder.
package io.ktor.http;

import kotlin.Unit;

public final class URLBuilderKt {
    private URLBuilderKt() {
    }

    public static Object a(URLBuilder builder) {
        return Unit.INSTANCE;
    }
}
