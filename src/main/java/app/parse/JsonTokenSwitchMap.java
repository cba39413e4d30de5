/*
 * Maps each Gson JsonToken ordinal to a small case number: NULL to 1, STRING to 2, BEGIN_OBJECT to
 * 3, and every other token to 0. LocalDateAdapter switches on these numbers.
 */
package app.parse;

import com.google.gson.stream.JsonToken;

public abstract class JsonTokenSwitchMap {
    public static final int[] $SwitchMap$com$google$gson$stream$JsonToken;

    static {
        // The array is sized from the enum at runtime; any constant that is absent trips
        // NoSuchFieldError and keeps its slot at 0.
        int[] ordinals = new int[JsonToken.values().length];
        try {
            ordinals[JsonToken.NULL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[JsonToken.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinals[JsonToken.BEGIN_OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$google$gson$stream$JsonToken = ordinals;
    }
}
