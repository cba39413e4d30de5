// The name its callers give the merged app.dispatch2.AwaitDeferredCoroutine (app/cover/BottomBarSkinAction
// kind 6, the skin export's folder pick; app/callback/ChannelLambda kinds 27 and 29, a book-info web file): hands on to it.
package app.dispatch2;

import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public LambdaDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object arg) {
        return new AwaitDeferredCoroutine(kind, owner, payload).invoke(arg);
    }
}
