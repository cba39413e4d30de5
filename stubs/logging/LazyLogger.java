// Stand-in for kotlin-logging's KLogger under the renamed name logging.LazyLogger: each call takes the message as a lambda, evaluated only when the level is on.
package logging;

import kotlin.jvm.functions.Function0;

public interface LazyLogger {
    void trace(Function0 message);

    void debug(Function0 message);

    void info(Function0 message);

    void warn(Function0 message);

    void warn(Function0 message, Throwable cause);

    void error(Function0 message);

    void error(Function0 message, Throwable cause);
}
