// Stand-in for kotlin-reflect's UnwrappedType under its renamed name types.UnwrappedNode (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

public abstract class UnwrappedNode extends TypeNode {
    @Override
    public UnwrappedNode unwrap() {
        return this;
    }
}
