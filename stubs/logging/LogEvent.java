// Stand-in for kotlin-logging's KLoggingEventBuilder under the renamed name logging.LogEvent: the message and cause an event configurer fills in.
package logging;

public class LogEvent {
    public String message;
    public Throwable cause;
}
