// The app's merged one-argument lambdas under the name lambdas.IndexedLambda; only the kinds the callers build are here.
package lambdas;

import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1<Object, Object> {
    private final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 22:
                // distinct(): each relay URL is its own key.
                return value;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
