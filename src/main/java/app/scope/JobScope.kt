/*
 * Exposes a coroutine context as a closeable scope, so that closing it cancels the context's Job.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 可关闭的协程作用域, 关闭时取消其协程上下文
 *
 * @param context 此作用域使用的协程上下文
 */
class JobScope(val context: CoroutineContext): AutoCloseable, CoroutineScope
{
	/**
	 * 取消作用域下所有启动的协程, 此作用域也会被取消无法再次使用
	 */
	override fun close()
	{
		context.cancel()
	}

	override val coroutineContext: CoroutineContext
		get()
		{
			return context     // Scope本身代理了context上下文
		}
}
