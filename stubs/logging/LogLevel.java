// Stand-in for kotlin-logging's Level under the renamed name logging.LogLevel (ordinals 0 TRACE to 5 OFF).
package logging;

public enum LogLevel {
    TRACE, DEBUG, INFO, WARN, ERROR, OFF
}
