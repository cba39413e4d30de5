/*
 * Exception type that only forwards its caller-supplied message to NoStackTraceException.
 */
package io.legado.app.exception

class InvalidBooksDirException(msg: String) :
    NoStackTraceException(msg)
