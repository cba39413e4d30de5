// Stand-in for kotlin-logging's Level under its renamed name jh.g_2.
package jh

enum class g_2 { TRACE, DEBUG, INFO, WARN, ERROR, OFF }
