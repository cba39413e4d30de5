// The helpers a source's script reaches as `java` (io.legado.app.data.entities.BaseSource.putBindings binds one, and
// AnalyzeRule for rule scripts); a source's event scripts (CronTaskManager.runEvent) call toast.
package io.legado.app.help;

public interface JsExtensionsAndroid {

    /** Shows msg as a short toast (from any thread). */
    default void toast(Object msg) {
        app.utils.Toasts.toastOnUi(app.context.AppContextHolder.get(), String.valueOf(msg), 0);
    }

    /** Writes msg to the source-debug log (the session holding app.autotask.DebugChannelManager) and gives it back. */
    default Object log(Object msg) {
        app.autotask.DebugChannelManager.log(String.valueOf(msg));
        return msg;
    }
}
