// Stand-in for Compose UI's GraphicsLayer under its renamed name t2.b_2.
package t2;

public class b_2 {
}
