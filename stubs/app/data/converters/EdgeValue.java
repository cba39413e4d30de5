// Stand-in for Compose UI text's SpanStyle under the renamed name app.data.converters.EdgeValue: the style is kept as
// the saved attribute list it was restored from.
package app.data.converters;

public final class EdgeValue {
    public final Object attributes;

    public EdgeValue(Object attributes) {
        this.attributes = attributes;
    }
}
