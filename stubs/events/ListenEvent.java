// Stand-in for a Media3 ListenerSet.Event lambda under the renamed name events.ListenEvent (app/sidesheet/SheetTask 2):
// hands the event on to a listener.
package events;

public class ListenEvent {
    public interface Listener {
        void onEvent(long eventTime, int eventFlag);
    }

    public void invoke(Listener listener, long eventTime, int eventFlag) {
        listener.onEvent(eventTime, eventFlag);
    }
}
