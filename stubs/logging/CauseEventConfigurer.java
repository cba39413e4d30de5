// Stand-in for kotlin-logging's event configurer with a cause under the renamed name logging.CauseEventConfigurer: fills an event with the lambda's message and the cause (kind picks the level it was made for: 0 debug, 1 error, 2 warn), then writes it to the platform log.
package logging;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CauseEventConfigurer implements Function1<Object, Object> {
    private final Function0 message;
    private final Throwable cause;
    public final int kind;

    public CauseEventConfigurer(Function0 message, Throwable cause, int kind) {
        this.message = message;
        this.cause = cause;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        LogEvent logEvent = (LogEvent) event;
        logEvent.message = String.valueOf(message.invoke());
        logEvent.cause = cause;
        int priority = kind == 1 ? Log.ERROR : kind == 2 ? Log.WARN : Log.DEBUG;
        Log.println(priority, "KLogger", cause == null ? logEvent.message : logEvent.message + "\n" + Log.getStackTraceString(cause));
        return Unit.INSTANCE;
    }
}
