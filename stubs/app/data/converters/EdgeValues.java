// Stand-in for Compose UI text's TextLinkStyles under the renamed name app.data.converters.EdgeValues: the styles of a
// link when plain, focused, hovered and pressed; each may be null.
package app.data.converters;

public final class EdgeValues {
    public final EdgeValue style;
    public final EdgeValue focusedStyle;
    public final EdgeValue hoveredStyle;
    public final EdgeValue pressedStyle;

    public EdgeValues(EdgeValue style, EdgeValue focusedStyle, EdgeValue hoveredStyle, EdgeValue pressedStyle) {
        this.style = style;
        this.focusedStyle = focusedStyle;
        this.hoveredStyle = hoveredStyle;
        this.pressedStyle = pressedStyle;
    }
}
