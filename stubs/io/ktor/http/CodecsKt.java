// Stand-in for a lambda body of ktor-http's codecs.kt under its minified name CodecsKt.a: walks a byte source and
// hands each byte to the block (Source.forEach).
package io.ktor.http;

import bytes.ByteSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CodecsKt {
    private CodecsKt() {
    }

    /**
     * b: one byte of encodeURLParameter: letters, digits and - . _ ~ are kept, any other byte is written
     * percent-encoded (%XX).
     */
    public static Object b(StringBuilder out, Byte value) {
        int b = value & 0xFF;
        if ((b >= 'A' && b <= 'Z') || (b >= 'a' && b <= 'z') || (b >= '0' && b <= '9')
                || b == '-' || b == '.' || b == '_' || b == '~') {
            out.append((char) b);
        } else {
            out.append('%').append(Character.toUpperCase(Character.forDigit(b >> 4, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return Unit.INSTANCE;
    }

    public static Object a(Function1 block, ByteSource source) {
        while (!source.exhausted()) {
            block.invoke(source.readByte());
        }
        return Unit.INSTANCE;
    }
}
