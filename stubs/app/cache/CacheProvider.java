// Stand-in for Glide's DecodeJob.DiskCacheProvider under the renamed name app.cache.CacheProvider: gives the disk cache.
package app.cache;

public interface CacheProvider {
}
