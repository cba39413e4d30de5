// Stand-in for Media3's MediaPeriodId under its renamed name z6.z_2; only passed on.
package z6;

public class z_2 {
}
