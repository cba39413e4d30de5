// Stand-in for Glide's GlideBuilder under the renamed name ba.ModuleBuilder: what an app module's applyOptions sets
// (memory sizes, memory cache, disk cache factory, log level), read by the Glide stand-in when it starts.
package ba;

public final class ModuleBuilder {
    public e7.MemorySizes memorySizes;
    public q.MemoryCache memoryCache;
    public app.nostr.sync.DiskCacheFactory diskCacheFactory;
    public int logLevel = android.util.Log.INFO;
}
