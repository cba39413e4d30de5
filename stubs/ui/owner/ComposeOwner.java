// Stand-in for Compose UI's Owner under the renamed name ui.owner.ComposeOwner: what a layout tree is attached to.
package ui.owner;

public interface ComposeOwner {
}
