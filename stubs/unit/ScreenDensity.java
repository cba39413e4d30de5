// Stand-in for Compose's Density under the renamed name unit.ScreenDensity: pixels per dp.
package unit;

public interface ScreenDensity {
    float density();
}
