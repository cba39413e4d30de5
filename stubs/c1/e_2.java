// Stand-in for Compose animation-core's AnimationEndReason under its renamed name c1.e_2.
package c1;

public enum e_2 {
    BoundReached, Finished
}
