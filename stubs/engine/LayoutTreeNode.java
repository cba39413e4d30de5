// Stand-in for Compose UI's LayoutNode under the renamed name engine.LayoutTreeNode: a node of the layout tree with its children, id, owner view and modifier chain, and the invalidations a change triggers.
package engine;

import androidx.compose.ui.platform.AndroidComposeView;

import nodelists.ChildList;
import semantics.SemanticsConfig;

public class LayoutTreeNode {
    public final ChildList children = new ChildList(() -> {
        childrenChanged = true;
        return kotlin.Unit.INSTANCE;
    });
    public final ModifierChain modifierChain = new ModifierChain();
    public int id;
    public AndroidComposeView owner;
    public LayoutTreeNode parent;
    public boolean reusePending;
    public boolean deactivated;
    public SemanticsConfig semantics;
    public boolean childrenChanged;
    public boolean childOrderDirty;
    public boolean layerDirty;
    public boolean semanticsDirty;
    public boolean measureDirty;

    public boolean isAttached() {
        return owner != null;
    }

    public void insertAt(int index, LayoutTreeNode child) {
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert a node that already has a parent");
        }
        // Compose's LayoutNode also refuses a child that still has an owner, and when this node is
        // attached it runs the child's full attach. This stub only copies the owner field.
        child.parent = this;
        child.owner = owner;
        children.items.add(index, child);
        children.onChanged.invoke();
        invalidateChildOrder();
    }

    public void detachChild(LayoutTreeNode child) {
        child.parent = null;
        child.owner = null;
    }

    public void invalidateChildOrder() {
        childOrderDirty = true;
    }

    public void invalidateLayer() {
        layerDirty = true;
        if (owner != null) {
            owner.invalidate();
        }
    }

    public void requestRelayout() {
        measureDirty = true;
        if (owner != null) {
            owner.requestLayout();
        }
    }

    public SemanticsConfig semanticsConfig() {
        return semantics;
    }

    public void invalidateSemantics() {
        semanticsDirty = true;
    }

    /** Marks the node for new measurement, layout, drawing and semantics. */
    public static void invalidateAll(LayoutTreeNode node) {
        node.requestRelayout();
        node.invalidateLayer();
        node.invalidateSemantics();
    }
}
