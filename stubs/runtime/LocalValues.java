// Stand-in for Compose's CompositionLocalMap under the renamed name runtime.LocalValues: the composition locals in force at a node.
package runtime;

public interface LocalValues {
}
