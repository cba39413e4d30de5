// Stand-in for kotlin-logging's event configurer without a cause under the renamed name events.MessageEventConfigurer: fills an event with the lambda's message (kind 1 trace, 2 info) and writes it to the platform log.
package events;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import logging.LogEvent;

public final class MessageEventConfigurer implements Function1<Object, Object> {
    public final int kind;
    private final Function0 message;

    public MessageEventConfigurer(int kind, Function0 message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public Object invoke(Object event) {
        LogEvent logEvent = (LogEvent) event;
        logEvent.message = String.valueOf(message.invoke());
        Log.println(kind == 2 ? Log.INFO : Log.VERBOSE, "KLogger", logEvent.message);
        return Unit.INSTANCE;
    }
}
