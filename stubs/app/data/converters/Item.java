// Stand-in for a compose-ui-text value of a raw value and an index under the renamed name app.data.converters.Item.
package app.data.converters;

public final class Item {
    public final Object value;
    public final int index;

    public Item(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
