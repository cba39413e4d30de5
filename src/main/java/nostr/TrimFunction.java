/*
 * Function object that trims a string. TRIM is a shared instance whose reflection data names
 * StringsKt.trim.
 */
package nostr;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class TrimFunction extends FunctionReferenceImpl implements Function1 {
    public static final TrimFunction TRIM = new TrimFunction(1, StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        text.getClass();
        // Rejects null with NullPointerException, then uses Kotlin's trim, which drops leading and
        // trailing whitespace characters, and returns the result as a String.
        return StringsKt.trim(text).toString();
    }
}
