/*
 * Process-wide ad flags: an enabled switch and a retry counter, starting false and zero.
 */
package ads;

public abstract class AdState {
    public static boolean enabled = false;
    public static int retryCount = 0;
}
