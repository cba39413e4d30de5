// Stand-in for Glide's InternalCacheDiskCacheFactory, merged under app.nostr.sync.DiskCacheFactory: the disk cache's
// folder (image_manager_disk_cache in the app's cache folder) and size. The Glide stand-in keeps no disk cache.
package app.nostr.sync;

import android.content.Context;

import java.io.File;

public final class DiskCacheFactory {
    public final File directory;
    public final long size;

    public DiskCacheFactory(Context context, long size) {
        this.directory = new File(context.getCacheDir(), "image_manager_disk_cache");
        this.size = size;
    }
}
