// Stand-in for Compose UI graphics' Canvas under its renamed name q2.l_2: nativeCanvas the platform canvas drawn on.
package q2;

public interface l_2 {
    android.graphics.Canvas getNativeCanvas();
}
