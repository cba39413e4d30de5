/*
 * Supplies a value for its kind without arguments. Kinds 0 to 2 return served.InJar.lambda for a
 * fixed key, and every other kind resolves the first ListEntry in items, which must therefore be
 * non-empty.
 */
package app.lambda2;

import app.list.ListEntry;

import io.ktor.http.Url;

import java.util.List;

import okhttp3.Handshake;

import kotlin.jvm.functions.Function0;

// 按 kind 分发的无参函数对象。
public final class ListSupplier implements Function0 {
    public final int kind;
    public final List items;

    public ListSupplier(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return served.InJar.lambda("Url.d");
            case 1: return served.InJar.lambda("Handshake.Companion.b");
            case 2: return served.InJar.lambda("Handshake.Companion.a");
            case 3: return ((ListEntry) items.get(0)).resolve();
            default: return ((ListEntry) items.get(0)).resolve();
        }
    }
}
