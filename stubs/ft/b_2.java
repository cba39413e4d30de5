// Stand-in for the renamed throw helper ft.b_2: g ends a path that cannot return (Kotlin's KotlinNothingValueException), reached after a call typed Nothing.
package ft;

public final class b_2 {
    private b_2() {
    }

    public static void g() {
        throw new kotlin.KotlinNothingValueException();
    }
}
