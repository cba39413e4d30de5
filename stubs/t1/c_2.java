// Stand-in for Compose runtime's Composer.Empty marker type under its renamed name t1.c_2.
package t1;

public final class c_2 {
}
