/*
 * Holds one shared float, 0.125 divided by 18, about 0.00694.
 */
package app.nostr.sync;

public abstract class Constants {
   public static final float SMOOTHING_FACTOR = 0.125f / 18.0f;
}
