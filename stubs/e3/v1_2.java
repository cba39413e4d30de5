// Stand-in for Compose UI's TraversableNode.Companion.TraverseDescendantsAction under its renamed name e3.v1_2.
package e3;

public enum v1_2 {
    ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal
}
