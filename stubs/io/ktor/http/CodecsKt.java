// Stand-in for a lambda body of ktor-http's codecs.kt under its minified name CodecsKt.a: walks a byte source and
// hands each byte to the block (Source.forEach).
package io.ktor.http;

import bytes.ByteSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CodecsKt {
    private CodecsKt() {
    }

    public static Object a(Function1 block, ByteSource source) {
        while (!source.exhausted()) {
            block.invoke(source.readByte());
        }
        return Unit.INSTANCE;
    }
}
