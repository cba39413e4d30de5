/*
 * Supplies one shared OkHttp interceptor that lets each request proceed normally. Any Error or
 * RuntimeException thrown further down the chain is rewrapped as an IOException subclass, with the
 * original kept as its cause.
 */
package io.legado.app.help.http

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ObsoleteUrlFactory {
    class UnexpectedException(cause: Throwable?) : IOException(cause) {
        companion object {
            val interceptor: Interceptor = Interceptor { chain -> intercept(chain) }

            /**
             * 这里实现了一个拦截器，将 `Error` 和 `RuntimeException` 转换为 [UnexpectedException]
             */
            private fun intercept(chain: Interceptor.Chain): Response {
                try {
                    // An IOException from the chain is not caught here, so it passes through
                    // unchanged.
                    return chain.proceed(chain.request())
                } catch (e: Error) {
                    throw UnexpectedException(e) // 捕获 Error 并包装为 UnexpectedException
                } catch (e: RuntimeException) {
                    throw UnexpectedException(e) // 捕获 RuntimeException 并包装为 UnexpectedException
                }
            }
        }
    }
}
