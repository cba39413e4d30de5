// Stand-in for Compose UI's TraversableNode under its renamed name e3.w1_2: a node found by key in a traversal.
package e3;

public interface w1_2 {
}
