/*
 * Two process-wide ad start-up flags; SdkStartListener sets ready on success.
 */
package ads;

public abstract class AdConfig {
    public static boolean started = false;
    public static boolean ready = false;
}
