// Stand-in for a Media3 value under its renamed name i6.v0_2 (handed to player listeners); only passed on.
package i6;

public class v0_2 {
}
