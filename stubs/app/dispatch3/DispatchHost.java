// Stand-in for Media3's MediaSourceList.ForwardingEventListener under the renamed name
// app.dispatch3.DispatchHost: `dispatcher` is the media source list it forwards for, whose `engine`
// (the analytics collector) hands a load-started event on to the listeners added to it.
package app.dispatch3;

import app.rank.RankItem;
import app.rank.RankListener;
import app.rank.RankRequest;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatchHost {
    public final SourceList dispatcher;

    public DispatchHost(SourceList dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The media source list: holds the event listener that its sources report to. */
    public static final class SourceList {
        public final Engine engine;

        public SourceList(Engine engine) {
            this.engine = engine;
        }
    }

    /** Receives a load-started event: window index, period id, load info, media data, retry count. */
    public interface LoadListener {
        void onLoadStarted(int windowIndex, RankItem periodId, RankRequest loadInfo, RankListener mediaData, int retryCount);
    }

    /** The analytics collector: forwards each event to every listener added to it. */
    public static final class Engine {
        private final CopyOnWriteArrayList<LoadListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(LoadListener listener) {
            listeners.add(listener);
        }

        public void removeListener(LoadListener listener) {
            listeners.remove(listener);
        }

        public void dispatch(int windowIndex, RankItem periodId, RankRequest loadInfo, RankListener mediaData, int retryCount) {
            for (LoadListener listener : listeners) {
                listener.onLoadStarted(windowIndex, periodId, loadInfo, mediaData, retryCount);
            }
        }
    }
}
