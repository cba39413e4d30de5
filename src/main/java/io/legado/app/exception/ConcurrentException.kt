/*
 * Exception carrying a message plus an integer waitTime for whoever catches it.
 */
package io.legado.app.exception

class ConcurrentException(msg: String, val waitTime: Int) :
    NoStackTraceException(msg)
