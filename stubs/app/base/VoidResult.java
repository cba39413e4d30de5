// Stand-in for kotlin.Unit's holder under its renamed name app.base.VoidResult: INSTANCE is the real kotlin.Unit.INSTANCE.
package app.base;

import kotlin.Unit;

public final class VoidResult {
    private VoidResult() {
    }

    public static final Unit INSTANCE = Unit.INSTANCE;
}
