// Stand-in for Kotlin's KotlinNothingValueException throw after a call that returns Nothing, under the renamed name fail.Unreachable.
package fail;

import kotlin.KotlinNothingValueException;

public final class Unreachable {
    private Unreachable() {
    }

    public static void raise() {
        throw new KotlinNothingValueException();
    }
}
