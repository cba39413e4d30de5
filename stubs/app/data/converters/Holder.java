// Stand-in for a compose-ui-text value class under the renamed name app.data.converters.Holder: it holds one saved value.
package app.data.converters;

public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
