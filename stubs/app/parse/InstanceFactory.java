// Stand-in for a minified lambda class under the renamed name app.parse.InstanceFactory, as registry.SharedConstants
// uses it: kind 9 is the default of Compose's saveable-state registry local, which has no registry (null).
package app.parse;

import kotlin.jvm.functions.Function0;

public final class InstanceFactory implements Function0<Object> {
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 9) {
            return null;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
