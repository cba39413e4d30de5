// Stand-in for a Compose foundation coroutine under its renamed name e1.d_2 (about/ActionDispatcher case 1): kind 0 and
// 1 end an interaction of the node (its release is emitted), as a suspend CoroutineScope.() -> Unit block.
package e1;

public final class d_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final f_2 node;
    public final g1.k_2 interaction;
    public final int kind;

    public d_2(f_2 node, g1.k_2 interaction, kotlin.coroutines.Continuation<?> completion, int kind) {
        this.node = node;
        this.interaction = interaction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        node.released.add(interaction);
        return kotlin.Unit.INSTANCE;
    }
}
