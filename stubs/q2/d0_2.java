// Stand-in for Compose UI graphics' GraphicsLayerElement (the graphicsLayer modifier's values) under its renamed name q2.d0_2:
// o scaleX, p scaleY, q alpha, r/s translationX/Y, t shadowElevation, u/v/w_3 rotationX/Y/Z, x cameraDistance, y transformOrigin,
// z shape, X clip, Y/Z ambient/spot shadow colour, A0 compositingStrategy, B0 blend mode, C0 colour filter.
package q2;

public class d0_2 {
    public float o = 1f;
    public float p = 1f;
    public float q = 1f;
    public float r;
    public float s;
    public float t;
    public float u;
    public float v;
    public float w_3;
    public float x = 8f;
    public long y;
    public Shape z;
    public boolean X;
    public long Y;
    public long Z;
    public int A0;
    public int B0 = 3;
    public u_2 C0;
}
