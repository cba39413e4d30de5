// Stand-in for Compose's FlingCalculator under the renamed name fling.FlingState: the friction and
// the deceleration coefficient (gravity x inches per metre x pixels per inch x 0.84) of a fling.
package fling;

public final class FlingState {
    public float friction;
    public float physicalCoefficient;
}
