// Stand-in for a kotlin-reflect lambda of convert.TypeHolder under the renamed name lambdas.HolderFunction: kind 14 erases a type parameter's upper bound (its default erased type here).
package lambdas;

import convert.TypeHolder;
import types.ErasureKey;

public final class HolderFunction implements kotlin.jvm.functions.Function1<Object, Object> {
    private final TypeHolder holder;
    private final int kind;

    public HolderFunction(TypeHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        return holder.defaultErasedType(((ErasureKey) key).attributes);
    }
}
