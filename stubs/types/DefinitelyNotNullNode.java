// Stand-in for kotlin-reflect's DefinitelyNotNullType under its renamed name types.DefinitelyNotNullNode (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

public class DefinitelyNotNullNode extends SimpleTypeNode {
    public final SimpleTypeNode original;

    public DefinitelyNotNullNode(SimpleTypeNode original) {
        super(original.constructor, original.arguments, false);
        this.original = original;
    }
}
