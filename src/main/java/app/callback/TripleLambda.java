/*
 * Three-argument callback adapter that holds up to three captured objects, with kind choosing
 * between a channel undelivered-element handler and a book file import. The first branch ignores
 * the three parameters, and the second reads only the chosen file name from p2.
 */
package app.callback;

import android.content.DialogInterface;
import android.net.Uri;

import io.legado.app.ui.book.info.BookInfoActivity;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

import app.lambda.DispatchFunction;

/**
 * 三参数版 Function3 通用适配器
 * <p>
 * 用 kind 字段区分具体实现
 */
public final class TripleLambda implements Function3 {

    /**
     * 0 selects the channel branch; every other value runs the import branch.
     */
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;

    public TripleLambda(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                BufferedChannel channel = (BufferedChannel) second;
                SelectInstance internal = (SelectInstance) third;
                Throwable th = (Throwable) p1;
                Object value = p2;
                CoroutineContext context = (CoroutineContext) p3;
                // Unless first is the CHANNEL_CLOSED marker, the captured element is passed to the
                // channel's undelivered-element handler with the select instance's context.
                if (first != kotlinx.coroutines.channels.BufferedChannelKt.getCHANNEL_CLOSED()) kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(channel.onUndeliveredElement, first, internal.getContext()); return Unit.INSTANCE;
            }

            default: {
                BookInfoActivity activity = (BookInfoActivity) first;
                Uri uri = (Uri) second;
                Function1 callback = (Function1) third;
                DialogInterface dialogInterface = (DialogInterface) p1;
                String fileName = (String) p2;
                int index = (int) p3;
                // Imports the captured uri under the file name given in p2, with the captured
                // callback wrapped in DispatchFunction kind 9; ChannelLambda kind 6 uses kind 10
                // of the same wrapper.
                activity.getViewModel().importBookFile(uri, fileName, new DispatchFunction(9, callback));
                return Unit.INSTANCE;
            }
        }
    }

}
