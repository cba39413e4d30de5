// Stand-in for CameraX's camera state under its renamed name f0.q1_2 (only passed on).
package f0;

public class q1_2 {
}
