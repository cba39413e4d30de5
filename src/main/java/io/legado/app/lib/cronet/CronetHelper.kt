// The app's Cronet engine and the HTTP client built with it. Cronet's native library cannot be
// loaded here (org.chromium.net.impl.CronetUrlRequestContext fails as it does without it), so the
// engine is null, as wherever loading fails, and the client's calls go through OkHttp.
package io.legado.app.lib.cronet

import android.os.SystemClock
import app.context.AppContextHolder
import app.provider.LazyServiceProvider
import java.util.concurrent.TimeUnit
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import org.chromium.net.impl.CronetUrlRequestContext

/** The Cronet engine, or null when Cronet cannot be loaded. */
fun buildEngine(): CronetUrlRequestContext? = try {
    CronetUrlRequestContext(sy.k_2(AppContextHolder.get()), SystemClock.uptimeMillis())
} catch (e: Throwable) {
    null
}

/** The engine, built once (LazyServiceProvider 17); null where Cronet does not load. */
@Suppress("UNCHECKED_CAST")
val cronetEngine: CronetUrlRequestContext? by lazy(LazyServiceProvider(17) as () -> CronetUrlRequestContext?)

/** The client the app's requests go through: through Cronet when its engine loads, else OkHttp's own. */
fun buildClient(): OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(15, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)
    .addInterceptor(app.autotask.HttpLogStore.interceptor)
    .addInterceptor(CronetCoroutineInterceptor(CookieJar.NO_COOKIES))
    .build()
