// A selector dialog's pick (kind 6: the page animation dialog, whose items are "default" then the five
// animations): the animation is saved as the reading style's page animation (-1 the default), then the callback
// runs.
package app.lambda;

import android.content.DialogInterface;

import io.legado.app.help.config.ReadBookConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectItemHandler implements Function2<DialogInterface, Integer, Unit> {
    public final Function0 callback;
    public final int kind;

    public SelectItemHandler(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke(DialogInterface dialog, Integer index) {
        ReadBookConfig.setPageAnim(index - 1);
        if (callback != null) callback.invoke();
        return Unit.INSTANCE;
    }
}
