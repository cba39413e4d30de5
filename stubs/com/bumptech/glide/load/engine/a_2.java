// Stand-in for Glide's DecodeJob under the renamed name com.bumptech.glide.load.engine.a_2 (Glide is not served
// here): decodes from the disk cache its provider gives; the pool it goes back to.
package com.bumptech.glide.load.engine;

import app.cache.CacheProvider;
import app.core.SignerCronetBridge;

public class a_2 {
    public final CacheProvider cacheProvider;
    public final SignerCronetBridge pool;

    public a_2(CacheProvider cacheProvider, SignerCronetBridge pool) {
        this.cacheProvider = cacheProvider;
        this.pool = pool;
    }
}
