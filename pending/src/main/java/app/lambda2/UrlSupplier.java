/*
 * Holds a Url and a kind code, and each invoke() passes that Url to one static Url method picked
 * by kind.
 */
package app.lambda2;

import io.ktor.http.Url;

import kotlin.jvm.functions.Function0;

// 按 kind 分发的无参函数对象。
public final class UrlSupplier implements Function0 {
    public final int kind;
    public final Url url;

    public UrlSupplier(Url url, int kind) {
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Url.a(url);
            case 1: return Url.c(url);
            case 2: return Url.f(url);
            case 3: return Url.g(url);
            // Every kind other than 0 to 3, negatives included, lands here.
            default: return Url.e(url);
        }
    }
}
