// Stand-in for Compose's LayoutNode.UsageByParent under the renamed name e3.UsageState: how a parent uses a child.
package e3;

public enum UsageState {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
