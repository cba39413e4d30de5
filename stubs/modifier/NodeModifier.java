// Stand-in for Compose's Modifier under the renamed name modifier.NodeModifier.
package modifier;

public interface NodeModifier {
}
