// Stand-in for kotlin.Unit under its renamed name jp.y_2: the field a is kotlin.Unit.INSTANCE itself.
package jp;

public final class y_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private y_2() {
    }
}
