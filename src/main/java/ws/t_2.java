// A merged callback class (ws.t_2, given one argument), picked by kind. Kind 6: the OK button
// of the "delete engine?" alert; the HTTP TTS engine (arg) is deleted.
package ws;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.HttpTTS;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class t_2 implements Function1<Object, Object> {
    public final Object arg;
    public final int kind;

    public t_2(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        switch (kind) {
            case 6:
                AppDatabaseKt.getAppDb().getHttpTtsDao().delete((HttpTTS) arg);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ws.t_2: unknown kind " + kind);
        }
    }
}
