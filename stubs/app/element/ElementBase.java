// Stand-in for Compose UI's ModifierNodeElement as the text elements of app/element extend it, under the renamed name
// app.element.ElementBase: create makes the node, update brings a node made by an equal element up to date (e3.t0_2's
// d and e).
package app.element;

public abstract class ElementBase extends e3.t0_2<ElementState> {
    public abstract ElementState create();

    public abstract void update(ElementState element);

    @Override
    public final ElementState d() {
        return create();
    }

    @Override
    public final void e(ElementState node) {
        update(node);
    }
}
