// Stand-in for kotlin-logging's KLogger under its renamed name jh.b_2: each call logs a lazily built message at its level.
package jh

interface b_2 {
    /** debug */
    fun B(message: yp.a_2?)
    /** error(t) */
    fun C(message: yp.a_2?, e: Throwable?)
    /** warn */
    fun H(message: yp.a_2?)
    /** trace */
    fun I(message: yp.a_2?)
    /** error */
    fun s(message: yp.a_2?)
    /** info */
    fun x(message: yp.a_2?)
    /** warn(t) */
    fun y(message: yp.a_2?, e: Throwable?)
    /** debug(t) */
    fun a(e: Throwable?, message: app.mcp.factory.q_2?)
}
