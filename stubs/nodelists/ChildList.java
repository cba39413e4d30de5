// Stand-in for Compose UI's MutableVectorWithMutationTracking under the renamed name nodelists.ChildList: items the children, onChanged run after each change.
package nodelists;

import kotlin.jvm.functions.Function0;

import vectors.NodeVector;

public final class ChildList {
    public final NodeVector items = new NodeVector();
    public final Function0 onChanged;

    public ChildList(Function0 onChanged) {
        this.onChanged = onChanged;
    }
}
