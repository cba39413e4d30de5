// The helpers a source's script reaches as `java` (io.legado.app.data.entities.BaseSource.putBindings binds one);
// a source's event scripts (CronTaskManager.runEvent) call toast.
package io.legado.app.help;

public interface JsExtensionsAndroid {

    /** Shows msg as a short toast (from any thread). */
    default void toast(Object msg) {
        android.content.Context context = app.context.AppContextHolder.get();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                () -> android.widget.Toast.makeText(context, String.valueOf(msg), android.widget.Toast.LENGTH_SHORT).show());
    }
}
