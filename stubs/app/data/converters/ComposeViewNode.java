// Stand-in for a compose-ui-text value class holding an Int under the renamed name app.data.converters.ComposeViewNode.
package app.data.converters;

public final class ComposeViewNode {
    public final int value;

    public ComposeViewNode(int value) {
        this.value = value;
    }
}
