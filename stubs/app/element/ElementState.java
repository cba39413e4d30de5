// Stand-in for Compose UI's Modifier.Node as the text nodes of app/element extend it, under the renamed name
// app.element.ElementState: a modifiers.ElementState in a layout node (layoutNode, null until attached);
// measureCache the text layout result that semantics read; semanticsPending a semantics refresh asked for.
package app.element;

public class ElementState extends modifiers.ElementState {
    public node.UiNode layoutNode;
    public Object measureCache;
    public boolean semanticsPending;
}
