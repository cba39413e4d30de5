// Stand-in for kotlin-reflect's NotFoundClasses lambdas under its renamed name resolve.ResolverFunction: mode 0 makes a package fragment for a name, mode 1 a class for a ClassRequest. Both need kotlin-reflect's descriptor machinery, which is not served: they throw UnsupportedOperationException.
package resolve;

import kotlin.jvm.functions.Function1;

public final class ResolverFunction implements Function1<Object, Object> {
    public final Object owner;
    public final int mode;

    public ResolverFunction(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object key) {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("kotlin-reflect package fragments are not available: " + key);
            case 1:
                throw new UnsupportedOperationException("kotlin-reflect class descriptors are not available: " + key);
            default:
                throw new IllegalStateException("ResolverFunction has no mode " + mode);
        }
    }
}
