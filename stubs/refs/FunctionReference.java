// Stand-in for a minified Kotlin function-reference class under the renamed name refs.FunctionReference: a
// kotlin.jvm.internal.FunctionReferenceImpl (equal when receiver, owner, name and signature match) whose invoke()
// calls the named no-argument method on its receiver. kind is the minifier's case number of the merged class.
package refs;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FunctionReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            Method method = getBoundReceiver().getClass().getDeclaredMethod(getName());
            method.setAccessible(true);
            method.invoke(getBoundReceiver());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call " + getName(), e);
        }
        return Unit.INSTANCE;
    }
}
