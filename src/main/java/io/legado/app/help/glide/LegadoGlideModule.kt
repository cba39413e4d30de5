/*
 * Configures Glide when the app starts. applyOptions builds a single MemorySizes from the context
 * and sizes the memory cache from it, then sets a disk cache and the release log level.
 * registerComponents adds a default string-model loader factory plus separate factories for
 * InputStream and File.
 */
package io.legado.app.help.glide

import android.content.Context
import ba.ComponentRegistry
import ba.ModuleBuilder
import ba.SearchItemBinder
import com.bumptech.glide.a_2
import e7.MemorySizes
import app.nostr.sync.DiskCacheFactory
import la.JsonUtils
import oj.BuildFlags
import q.MemoryCache
import app.loader.StringModelLoaderFactory
import java.io.File
import java.io.InputStream

@Suppress("unused")
class LegadoGlideModule : SearchItemBinder() {

    override fun applyOptions(context: Context, builder: ModuleBuilder) {
        val client = JsonUtils(context)
        val source = MemorySizes(client)
        // The cache capacity is taken from the same MemorySizes instance that is also set on the
        // builder.
        val heapSize = MemoryCache(source.memoryCacheSize)
        builder.memorySizes = source
        builder.memoryCache = heapSize
        // 1000 * 1024 * 1024 gives 1,048,576,000 bytes.
        builder.diskCacheFactory = DiskCacheFactory(context, 1000 * 1024 * 1024L) //磁盘缓存1000mb
        if (!BuildFlags.isDebug) {//非调试时日志级别设为6
            builder.logLevel = 6
        }
    }

    override fun registerComponents(context: Context, glide: a_2, registry: ComponentRegistry) {
        registry.registerLoader(StringModelLoaderFactory.DEFAULT)
        registry.registerForType(InputStream::class.java, StringModelLoaderFactory(2))
        registry.registerForType(File::class.java, StringModelLoaderFactory(1))
    }

}
