// Stand-in for a Markwon plugin under its renamed name zo.c_2; the stand-in renderer uses no plugin.
package zo;

public class c_2 {
}
