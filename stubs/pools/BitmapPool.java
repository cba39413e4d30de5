// Stand-in for Glide's BitmapPool under the renamed name pools.BitmapPool (only passed along by its callers here).
package pools;

public interface BitmapPool {
}
