// Stand-in for material's CircularRevealWidget.RevealInfo under the renamed name reveal.RevealSpec.
package reveal;

public class RevealSpec {
    public float centerX;
    public float centerY;
    public float radius;

    public RevealSpec(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }
}
