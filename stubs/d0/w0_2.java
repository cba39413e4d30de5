// Stand-in for a CameraX state value under its renamed name d0.w0_2 (handed to an observable in DispatchRunnable case 3); only passed on.
package d0;

public class w0_2 {
}
