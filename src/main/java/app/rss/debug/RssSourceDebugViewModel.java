/*
 * Holds an RSS source debug run's state and receives its DebugListener events. onEvent stores code
 * 10 messages in keyword and code 20 messages in resultText, and passes any other code with its
 * message to callback, dropping it when callback is null. reset cancels DebugChannelManager.
 */
package app.rss.debug;

import android.app.Application;

import app.autotask.DebugChannelManager;
import app.autotask.DebugListener;

import kotlin.jvm.functions.Function2;

import app.dialog.CoroutineUtils;

import io.legado.app.data.entities.RssSource;

public final class RssSourceDebugViewModel extends androidx.lifecycle.AndroidViewModel implements DebugListener {
    public String keyword;
    public String resultText;
    public RssSource source;
    public Function2 callback;

    public RssSourceDebugViewModel(Application application) {
        super(application);
    }

    @Override
    public final void onEvent(int n, String message) {
        // Codes 10 and 20 never reach callback, so a listener sees only the other codes.
        switch (n) {
            case 10: {
                keyword = message;
                break;
            }
            case 20: {
                resultText = message;
                break;
            }
            default: {
                Function2 dispatcher = callback;
                if (dispatcher != null) {
                    dispatcher.invoke(n, message);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void reset() {
        DebugChannelManager manager = DebugChannelManager.INSTANCE;
        // Only the channel is cancelled; keyword, resultText, source and callback keep their
        // values.
        DebugChannelManager.cancel(true);
    }
}
